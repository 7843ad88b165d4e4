/*
 * Places a floating debug button over the screen and turns its touches into actions. A press that
 * starts on the button and ends within 100 ms opens a menu of debug tools. A longer press drags
 * the button, keeps it inside the screen below the status bar and writes its position to
 * DebugLib.coordinateX and coordinateY. On release after a drag, fix slides the button to the
 * nearer side. mRectF, the button's hit area, is rebuilt after each measure, press, move and
 * animation frame so that hit tests follow the button.
 */
package com.dalmevia.debuglibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talnedor.netcapture.NetCaptureRecordActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ControlView extends FrameLayout {
    /**
     * Hit rectangle of mView in this layout's coordinates, checked against the touch points in
     * onTouchEvent.
     */
    private RectF mRectF;
    public View mView;
    /**
     * Set when a press lands on the button. A tap and a drag are told apart by the time elapsed
     * since this value, with 100 ms as the boundary.
     */
    private long mDownTime;

    public ControlView(Context context) {
        super(context);
        init();
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With a null root, inflation gives no layout params; addView then assigns default ones,
        // and the next two lines change them to wrap content.
        mView = View.inflate(getContext(), R.layout.view_debug, null);
        addView(mView);
        mView.getLayoutParams().width= LayoutParams.WRAP_CONTENT;
        mView.getLayoutParams().height= LayoutParams.WRAP_CONTENT;
        mView.setX(0);
        // The button starts at the left edge with its top at half the screen height, for example y
        // 1200 on a 2400-pixel screen.
        mView.setY(ScreenUtils.getScreenHeight() / 2);
        mRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is only known after measuring, so the rectangle is rebuilt here.
        // Before the first measure it would have zero width and height.
        mRectF.set(mView.getX(), mView.getY(), mView.getX() + mView.getMeasuredWidth(), mView.getY() + mView.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRectF.set(mView.getX(), mView.getY(), mView.getX() + mView.getMeasuredWidth(), mView.getY() + mView.getMeasuredHeight());
                // Returning true claims the gesture, so the MOVE and UP events reach this method.
                // A press outside the button goes to super, and unless super claims it, the later
                // events of that gesture don't arrive here.
                if (mRectF.contains(event.getX(), event.getY())) {
                    mDownTime = System.currentTimeMillis();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example: a down at 1000 ms and an up at 1080 ms gives 80, a tap that opens the
                // menu. An up at 1250 ms, or at exactly 100 ms, counts as the end of a drag and
                // snaps the button.
                if (System.currentTimeMillis() - mDownTime < 100) {
                    showFunPopup();
                    return true;
                }
                fix();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves in the first 100 ms are ignored, so a quick tap cannot shift the button.
                // After that the button is centered on the finger: a width of 120 and a touch at x
                // 500 give x 440.
                if (System.currentTimeMillis() - mDownTime > 100) {
                    mView.setX(event.getX() - mView.getMeasuredWidth() / 2);
                    mView.setY(event.getY() - mView.getMeasuredHeight() / 2);
                    // These coordinates are saved before the edge checks below; the frames of fix
                    // rewrite them after release.
                    DebugLib.coordinateX = mView.getX();
                    DebugLib.coordinateY = mView.getY();
                    mRectF.set(mView.getX(), mView.getY(), mView.getX() + mView.getMeasuredWidth(), mView.getY() + mView.getMeasuredHeight());

                    //处理边界滑出问题
                    if(mView.getX()+mView.getMeasuredWidth() > ScreenUtils.getScreenWidth()){
                        mView.setX(ScreenUtils.getScreenWidth()-mView.getMeasuredWidth());
                    }
                    if(mView.getX()<0){
                        mView.setX(0);
                    }
                    if(mView.getY()+mView.getMeasuredHeight() > ScreenUtils.getScreenHeight()){
                        mView.setY(ScreenUtils.getScreenHeight()-mView.getMeasuredHeight());
                    }
                    if(mView.getY() < BarUtils.getStatusBarHeight()){
                        mView.setY(BarUtils.getStatusBarHeight());
                    }
                }
                // Every MOVE is consumed, including those ignored during the first 100 ms.
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Builds the seven-entry main menu. The switch below maps each position to the entry at that
     * index, so reordering the array needs matching case changes. The SSO label shows the stored
     * is_check_sso flag, read with a default of 0.
     */
    private void showFunPopup() {
        int checkSso = SPUtils.getInstance().getInt("is_check_sso", 0);
        new XPopup.Builder(getContext()).asCenterList("", new String[]{"测试账号", "环境切换", "网络日志","Web测试",
                "是否检查统一认证"+(checkSso == 1?"(当前检查)":"(当前不检查)"), "webview日志", "其他"}, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                switch (position) {
                    case 0:
                        new XPopup.Builder(getContext()).asCustom(new TestAccountPopup(getContext(), "账号切换")).show();
                        break;
                    case 1:
                        new XPopup.Builder(getContext()).asCustom(new TestNetEnvPopup(getContext(), "环境切换")).show();
                        break;
                    case 2:
                        NetCaptureRecordActivity.launch(getContext());
                        break;
                    case 3:
                        //跳转到Web测试页
                        List<BWebView> webViewS = new ArrayList<>();
                        BWebView bWebView = new BWebView();
                        bWebView.funcName = "商品扫码";
                        bWebView.des = "file:///android_asset/h5sample/sample.html";
                        webViewS.add(bWebView);
                        bWebView = new BWebView();
                        bWebView.funcName = "下载测试";
                        bWebView.des = "https://www.wandoujia.com/";
                        webViewS.add(bWebView);
                        bWebView = new BWebView();
                        bWebView.funcName = "统一认证对接测试";
                        bWebView.des = "app://miniso/web_page_test_bim";
                        webViewS.add(bWebView);
                        bWebView = new BWebView();
                        bWebView.funcName = "文件上传测试";
                        bWebView.des = "file:///android_asset/h5sample/upload_file/uploadfile.html";
                        webViewS.add(bWebView);
                        bWebView = new BWebView();
                        bWebView.funcName = "App认证对接测试";
                        bWebView.des = "app://miniso/web_page_test_app";
                        webViewS.add(bWebView);
                        bWebView = new BWebView();
                        bWebView.funcName = "分销web交互测试";
                        bWebView.des = "file:///android_asset/h5sample/fenxiao.html";
                        webViewS.add(bWebView);
                        bWebView = new BWebView();
                        bWebView.funcName = "排班下载测试";
                        bWebView.des = "file:///android_asset/h5sample/SchedulingSample.html";
                        webViewS.add(bWebView);
                        bWebView = new BWebView();
                        bWebView.funcName = "定位测试";
                        bWebView.des = "file:///android_asset/h5sample/location.html";
                        webViewS.add(bWebView);

                        bWebView = new BWebView();
                        bWebView.funcName = "跳转自定义URL";
                        bWebView.des = "";
                        webViewS.add(bWebView);
                        new XPopup.Builder(getContext()).asCustom(new TestWebViewPopup(getContext(), "WebView测试", webViewS)).show();
                        break;
                    case 4:
                        // Position 0 stores 1 and position 1 stores 0 under is_check_sso, the same
                        // key the main menu label reads.
                        new XPopup.Builder(getContext()).asCenterList("", new String[]{"检查", "不检查"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        SPUtils.getInstance().put("is_check_sso", 1);
                                        ToastUtils.showShort("检查统一认证");
                                        break;
                                    case 1:
                                        SPUtils.getInstance().put("is_check_sso", 0);
                                        ToastUtils.showShort("不检查统一认证");
                                        break;
                                }
                            }
                        }).show();
                        break;
                    //日志查看
                    case 5:
                        new WebViewLogPopwin(getContext()).show();
                        break;
                    case 6:
                        // Each entry carries one of BOther's debugCode constants along with a
                        // label and a description, and the list goes to TestOtherViewPopup.
                        List<BOther> otherList = new ArrayList<>();
                        BOther other = new BOther();
                        other.funcName = "无效化SsoToken";
                        other.des = "使统一认证token无效";
                        other.debugCode = BOther.SSOTOKEN_INVALID;
                        otherList.add(other);

                        other = new BOther();
                        other.debugCode = BOther.COPY;
                        other.funcName = "友盟推送token";
                        other.des = "点击确定复制token到粘贴板";
                        otherList.add(other);

                        other = new BOther();
                        other.funcName = "输出复制粘贴板";
                        other.des = "点击复制粘贴板内容到本地文件中，方便复制到电脑";
                        other.debugCode = BOther.COPY_TO_LOCAL;
                        otherList.add(other);

                        new XPopup.Builder(getContext()).asCustom(new TestOtherViewPopup(getContext(), "其他测试", otherList)).show();
                        break;
                }
            }
        }).show();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 悬浮框滑到屏幕一侧
     */
    private void fix() {
        // The side is chosen by the button's center. With a screen width of 1080 the center is
        // 540: a 120-wide button at x 500 has its center at 560 and goes to x 960, while at x 400
        // its center is 460 and it goes to 0.
        int center = ScreenUtils.getScreenWidth() / 2;
        int halfW = mView.getMeasuredWidth() / 2;
        ValueAnimator valueAnimator;
        if (mView.getX() + halfW > center) {
            valueAnimator = ValueAnimator.ofFloat(mView.getX(), ScreenUtils.getScreenWidth() - mView.getMeasuredWidth());
        } else {
            valueAnimator = ValueAnimator.ofFloat(mView.getX(), 0);
        }
        // Each frame updates the position, the DebugLib coordinates and the hit rectangle, so a
        // tap during the 300 ms slide still lands where the button is drawn.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float v = (float) valueAnimator.getAnimatedValue();
                mView.setX(v);
                DebugLib.coordinateX = mView.getX();
                DebugLib.coordinateY = mView.getY();
                mRectF.set(mView.getX(), mView.getY(), mView.getX() + mView.getMeasuredWidth(), mView.getY() + mView.getMeasuredHeight());
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }
}

/*
 * Renders store shelf floor plans as JPEG images and saves them to the public DCIM Camera folder.
 * The caller sets a listener and width on Builder, then calls drawAllPlan or drawPlan. The shelf
 * bean is then handed through an RxJava chain that draws each requested floor on a two-thread
 * pool. It collects the saved file paths into one list and delivers it to OnDrawShelfPlanListener
 * on the Android main thread. Each floor image is a title strip stacked above a floor tab bar, a
 * background grid and the shelf rectangles. Colors and output width live in static fields that
 * Builder fills and all drawing methods read.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextPaint;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfPlanEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.intelligentplatform.utils.FileUtils;
import com.valvatro.minisolibrary.utils.DateUtils;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrawShelfPlanHandle {

    /**
     * Size of one grid cell in the same units as the store and shelf dimensions; dividing a
     * dimension by it gives a cell count, e.g. a length of 20 gives 40 cells.
     */
    private static final float min_unit = 50f / 100f;
    public static final int DEFAULT_SCALE = 5400;

    //图片宽度
    private static int scaleWidth;
    //颜色值
    private static int cl_cc000000;//半透明黑色
    private static int cl_d3d3d3;//浅灰色
    private static int cl_f6f6f6;//背景灰色
    private static int cl_333333;//黑色
    private static int cl_0c5a9f;//蓝色
    private static int cl_c37702;//橙色
    private static int cl_cb4c50;//红色
    private static int cl_6551b6;//紫色
    private static int cl_039273;//绿色

    /**
     * Private, so the shown code never creates an instance; all drawing goes through the nested
     * Builder and the static fields.
     */
    private DrawShelfPlanHandle() {
        scaleWidth = 1080;
    }

    /**
     * Holds the per-drawing layout values and the listener, and does all the drawing itself.
     * initArgs must run for a floor before any draw* method, because they all size things from
     * shelf_default_unit and the cell counts.
     */
    public static class Builder {

        private int h_num;//竖列方向数量
        private int w_num;//横列方向数量
        /**
         * Pixel side length of one grid cell, also used as the height of the tab bar and the width
         * of each floor tab.
         */
        private int shelf_default_unit;
        /**
         * Text size for floor tabs and shelf labels, set by initArgs to 0.3 of a cell.
         */
        private float textSize;

        private Context context;
        private OnDrawShelfPlanListener onDrawShelfPlanListener;

        /**
         * Resolves the palette into the outer class's static color fields; since they are static,
         * each new Builder overwrites the colors seen by every other Builder.
         */
        public Builder(Context context) {
            this.context = context;
            cl_cc000000 = context.getResources().getColor(R.color.cl_cc000000);
            cl_d3d3d3 = context.getResources().getColor(R.color.cl_d3d3d3);
            cl_f6f6f6 = context.getResources().getColor(R.color.cl_f6f6f6);
            cl_333333 = context.getResources().getColor(R.color.cl_333333);
            cl_0c5a9f = context.getResources().getColor(R.color.cl_0c5a9f);
            cl_c37702 = context.getResources().getColor(R.color.cl_c37702);
            cl_cb4c50 = context.getResources().getColor(R.color.cl_cb4c50);
            cl_6551b6 = context.getResources().getColor(R.color.cl_6551b6);
            cl_039273 = context.getResources().getColor(R.color.cl_039273);
        }

        public Builder setOnDrawShelfPlanListener(OnDrawShelfPlanListener onDrawShelfPlanListener) {
            this.onDrawShelfPlanListener = onDrawShelfPlanListener;
            return this;
        }

        /**
         * Writes the shared static width, so it applies to every Builder; it must be set before
         * drawing because every bitmap width and the cell size are derived from it.
         */
        public Builder setScaleWidth(int scaleWidth) {
            DrawShelfPlanHandle.scaleWidth = scaleWidth;
            return this;
        }

        //生成所有楼层的货架图
        public Builder drawAllPlan(ShelfDisplayBean shelfDisplayBean) {
            // A null bean is reported synchronously through onError, so the listener must already
            // be set; the call still returns this for chaining.
            if (shelfDisplayBean != null) {
                int floorNum = shelfDisplayBean.getFloorNum();
                List<Integer> floorList = new ArrayList<>();
                // Floors are numbered from 1, so a floorNum of 3 requests floors 1, 2 and 3; a
                // floorNum of 0 yields an empty list and onSuccess receives an empty path list.
                for (int i = 0; i < floorNum; i++) {
                    floorList.add(i + 1);
                }
                executeDrawPlan(floorList, createPreParams(shelfDisplayBean, null));
            } else {
                if (null != onDrawShelfPlanListener) {
                    onDrawShelfPlanListener.onError("货架不能为空");
                }
            }
            return this;
        }

        //生成指定楼层的货架图
        public Builder drawPlan(int floor, ShelfDisplayBean shelfDisplayBean, List<ShelfInfoBean> shelfList) {
            if (shelfDisplayBean != null) {
                List<Integer> floorList = new ArrayList<>();
                // Draws only the given floor, using shelfList instead of the bean's own shelf list
                // when shelfList is non-empty.
                floorList.add(floor);
                executeDrawPlan(floorList, createPreParams(shelfDisplayBean, shelfList));
            } else {
                if (null != onDrawShelfPlanListener) {
                    onDrawShelfPlanListener.onError("货架不能为空");
                }
            }
            return this;
        }

        private Observable<ShelfDisplayBean> createPreParams(ShelfDisplayBean shelfDisplayBean, List<ShelfInfoBean> shelfList) {
            // With a shelf list, the bean is deep-copied by a Gson round-trip before its shelf
            // list is replaced, so the caller's bean is left unchanged; the copy runs lazily on
            // subscription, which puts it on the io thread.
            if (!ListUtils.isEmptyList(shelfList)) {//绘制前有额外预处理则执行rxObservable流
                return Observable.create(new ObservableOnSubscribe<ShelfDisplayBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<ShelfDisplayBean> emitter) throws Exception {
                        ShelfDisplayBean shelfDisplayBeanP = GsonUtil.getGsonObject(GsonUtil.getJson(shelfDisplayBean), ShelfDisplayBean.class);
                        shelfDisplayBeanP.setShelfDetailList(shelfList);
                        emitter.onNext(shelfDisplayBeanP);
                        emitter.onComplete();
                    }
                });
            } else {
                // With no extra shelves the caller's bean itself is drawn, including its own shelf
                // detail list.
                return Observable.just(shelfDisplayBean);
            }
        }

        private void executeDrawPlan(List<Integer> floorList, Observable<ShelfDisplayBean> observable) {
            long currentTime = System.currentTimeMillis();
            // Preparation and drawing start on the io scheduler, and the path list is observed on
            // the main thread, so listener callbacks can touch UI.
            observable
                    .flatMap(new Function<ShelfDisplayBean, ObservableSource<List<String>>>() {
                        @Override
                        public ObservableSource<List<String>> apply(ShelfDisplayBean item) throws Exception {
                            return getFlatMapDrawPic(floorList, item);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<String> s) {
                            if (null != onDrawShelfPlanListener) {
                                // onSuccess gets the whole list once per draw call; each path is
                                // then passed to a media scan so the saved images become visible
                                // to other apps.
                                onDrawShelfPlanListener.onSuccess(s);
                            }
                            if (!ListUtils.isEmptyList(s)) {
                                for (String item : s) {
                                    UIUtils.scanFile(context, new File(item));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != onDrawShelfPlanListener) {
                                // Only the throwable's message is forwarded, so the listener sees
                                // a String and not the exception.
                                onDrawShelfPlanListener.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                            // currentTime was taken when executeDrawPlan was called, so this logs
                            // the time for the whole batch, preparation included.
                            long taskTime = System.currentTimeMillis() - currentTime;
                            LogUtils.d("countTime", "taskTime: " + Thread.currentThread().getName() + " " + taskTime);
                        }
                    });
        }

        /**
         * Each call builds its own two-thread pool, so at most two floors are rendered at once per
         * call. flatMap merges the results as they finish, so the list order follows completion
         * and not floor order. doFinally shuts the pool down after the list has been emitted or
         * the stream ends.
         */
        private Observable<List<String>> getFlatMapDrawPic(List<Integer> floorList, ShelfDisplayBean item) {
            //创建固定数量线程池的调度器
            ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(2);
            Scheduler scheduler = Schedulers.from(newFixedThreadPool);
            return Observable.fromIterable(floorList)
                    .flatMap(new Function<Integer, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(Integer floor) {
                            return Observable.just(floor)
                                    .subscribeOn(scheduler)//请注意这里指定了新的调度器
                                    .map(new Function<Integer, String>() {
                                        @Override
                                        public String apply(Integer integer) throws Exception {
                                            return drawPic(integer, item);
                                        }
                                    })
                                    .onErrorReturnItem("null");
                        }
                    })
                    .toList().toObservable().doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            newFixedThreadPool.shutdown();
                        }
                    });
        }

        /**
         * Returns the saved file path, or an empty string if any step throws. The name is the
         * action date (or today's date when none is set) in yyyyMMdd form, then the store code and
         * store name, then the fixed suffix and floor number.
         */
        public String drawPic(int floor, ShelfDisplayBean shelfDisplayBean) {
            FileOutputStream stream = null;
            String filePath = "";
            try {
                long beginTime = System.currentTimeMillis();
                String shopInfo = (!StringUtils.isEmpty(shelfDisplayBean.getStoreCode()) ? shelfDisplayBean.getStoreCode() : "") + (!StringUtils.isEmpty(shelfDisplayBean.getStoreName()) ? shelfDisplayBean.getStoreName() : "");
                String todayDate = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
                String actionDate = !StringUtils.isEmpty(shelfDisplayBean.getActionDate()) ? DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd") : todayDate;
                String fileName = actionDate + shopInfo + "店铺平面图-" + floor + "层";
                String folderName = "/Camera/";
                String rootStr = FileUtils.getPublicSysPath(Environment.DIRECTORY_DCIM, folderName);
                filePath = rootStr + fileName + ".jpeg";
                List<ShelfInfoBean> shelfInfoList = getShelfInfoListByFloor(shelfDisplayBean, floor);
                //根据店铺的宽和长计算格子数量和单位尺寸
                initArgs(shelfDisplayBean.getWidth(), shelfDisplayBean.getLength());
                // Title strip is two cells tall and full width; it is drawn separately and stacked
                // on top later.
                Bitmap titleBitmap = Bitmap.createBitmap(scaleWidth, shelf_default_unit * 2, Bitmap.Config.ARGB_8888);
                Canvas titleCanvas = new Canvas(titleBitmap);
                titleCanvas.drawColor(Color.WHITE);
                drawTitle(titleCanvas, shelfDisplayBean, floor);

                // One extra cell of height holds the floor tab bar above the h_num grid rows, e.g.
                // 21 rows at 27 px give 594 px.
                Bitmap bitmap = Bitmap.createBitmap(scaleWidth, (h_num + 1) * shelf_default_unit, Bitmap.Config.ARGB_8888);//建立画布
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                drawTab(shelfDisplayBean.getFloorNum(), floor, canvas);//先画顶部的tab
                // Shifts the origin below the tab bar so the grid and shelves can use y = 0 for
                // their first row; without it they would be drawn over the tabs.
                canvas.translate(0, shelf_default_unit);//Canvas的坐标系统整体下移一个shelf_default_unit（x,y）
                drawGrid(canvas);//绘制背景格子
                drawShelf(canvas, shelfInfoList);
                titleCanvas.save();
                titleCanvas.restore();
                canvas.save();
                canvas.restore();
                stream = new FileOutputStream(new File(filePath));
                Bitmap mergeThumbnailBitmap = mergeThumbnailBitmap(titleBitmap, bitmap);
                // Quality 100 keeps the JPEG at maximum quality; only the merged bitmap is
                // recycled afterwards, and the stream is closed in finally even when compress or
                // an earlier step throws.
                mergeThumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                if (mergeThumbnailBitmap != null && !mergeThumbnailBitmap.isRecycled()) {
                    mergeThumbnailBitmap.recycle();
                }
                System.gc();
                long runTime = System.currentTimeMillis() - beginTime;
                LogUtils.d("countTime", Thread.currentThread().getName() + " " + runTime);
            } catch (Exception e) {
                return "";
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return filePath;
        }

        /**
         * Stacks the title bitmap on top of the plan bitmap; the width is taken from the plan
         * bitmap, and both are created scaleWidth wide.
         */
        private Bitmap mergeThumbnailBitmap(Bitmap titleBitmap, Bitmap bitmap) {
            Bitmap mergeThumbnailBitmap = Bitmap.createBitmap(bitmap.getWidth(), titleBitmap.getHeight() + bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mergeThumbnailBitmap);
            canvas.drawBitmap(titleBitmap, 0, 0, null);
            canvas.drawBitmap(bitmap, 0, titleBitmap.getHeight(), null);
            return mergeThumbnailBitmap;
        }

        private void drawTitle(Canvas canvas, ShelfDisplayBean shelfDisplayBean, int floor) {
            // Store code and name each fall back to an empty string, so the title is at least the
            // floor marker in parentheses.
            String shopInfo = (!StringUtils.isEmpty(shelfDisplayBean.getStoreCode()) ? shelfDisplayBean.getStoreCode() : "") + (!StringUtils.isEmpty(shelfDisplayBean.getStoreName()) ? shelfDisplayBean.getStoreName() : "") + "(" + floor + "层)";
            Paint textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(cl_cc000000);
            textPaint.setStrokeWidth(8);
            textPaint.setTextSize(shelf_default_unit * 50f / 100f);
            textPaint.setFakeBoldText(true);
            textPaint.setTextAlign(Paint.Align.LEFT);
            Rect textBound = new Rect();
            textPaint.getTextBounds(shopInfo, 0, shopInfo.length(), textBound);
            // The title baseline is placed at 1.5 times the measured text height, and the gray
            // subtitle at 2.8 times it. With a text size of half a cell, both fit inside the
            // two-cell title strip. The left margin is 50 px.
            float titlePostYPos = textBound.height();
            float titlePostXPos = 50;
            canvas.drawText(shopInfo, titlePostXPos, titlePostYPos * 1.5f, textPaint);
            String desText = "货架可视化店平面图";
            textPaint.getTextBounds(desText, 0, desText.length(), new Rect());
            textPaint.setFakeBoldText(false);
            textPaint.setColor(cl_d3d3d3);
            textPaint.setTextSize(shelf_default_unit * 50f / 100f);
            float desPostYPos = titlePostYPos * 2.8f;
            canvas.drawText(desText, titlePostXPos, desPostYPos, textPaint);
        }

        /**
         * 绘制楼层Title Item
         */
        public void drawTab(int floorCount, int currentFloor, Canvas canvas) {
            Paint clPaint = new Paint();
            clPaint.setStyle(Paint.Style.FILL);
            clPaint.setAntiAlias(true);
            //背景色
            clPaint.setColor(cl_f6f6f6);
            // Fills the whole tab bar with the gray background first, so only the selected floor's
            // tab stands out in white.
            RectF bgRect = new RectF(0, 0, scaleWidth, shelf_default_unit);
            canvas.drawRect(bgRect, clPaint);

            for (int i = 0; i < floorCount; i++) {
                Paint textPaint = new Paint();
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(cl_333333);
                textPaint.setStrokeWidth(8);
                textPaint.setTextSize(textSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                String tabFloorText = (i + 1) + "层";
                // Each floor tab is one cell wide from the left edge, e.g. floor 3 at 27 px covers
                // x 54 to 81.
                float floorLeft = i * shelf_default_unit;
                //绘制每个楼层标题的背景
                RectF textBgRect = new RectF(floorLeft, 0, floorLeft + shelf_default_unit, shelf_default_unit);
                //绘制每个楼层标题的文字, 获得baseline
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Vertically centers the text: half of the font's top-to-bottom height below the
                // rect center, minus the descent, gives the baseline.
                float baseline = textBgRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                int currentPos = i + 1;
                // The white tab is drawn before the text so the label stays on top; clPaint keeps
                // the white color after this, but the gray fill was already drawn.
                if (currentPos == currentFloor) {//如果在目标画布的文字与当前画布损的楼层一致，则用白色背景
                    clPaint.setColor(Color.WHITE);
                    canvas.drawRect(textBgRect, clPaint);
                }
                canvas.drawText(tabFloorText, textBgRect.centerX(), baseline, textPaint);
            }
        }

        /**
         * Draws h_num horizontal lines spaced one cell apart, each w_num cells long, and w_num
         * vertical lines each h_num cells long. It works in the coordinates already shifted below
         * the tab bar.
         */
        private void drawGrid(Canvas canvas) {
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(cl_d3d3d3);
            p.setStrokeWidth(1f);
            p.setStyle(Paint.Style.STROKE);
            //横向
            for (int i = 0; i < h_num; i++) {
                float yPos = i * shelf_default_unit;
                float xEnd = w_num * shelf_default_unit;
                canvas.drawLine(0, yPos, xEnd, yPos, p);
            }

            //竖直
            for (int j = 0; j < w_num; j++) {
                float xPos = j * shelf_default_unit;
                float yEnd = h_num * shelf_default_unit;
                canvas.drawLine(xPos, 0, xPos, yEnd, p);
            }
        }

        private void drawShelf(Canvas canvas, List<ShelfInfoBean> shelfInfoList) {
            // getShelfInfoListByFloor can return null, so the empty-list check is what skips
            // drawing when a floor has no shelves.
            if (!ListUtils.isEmptyList(shelfInfoList)) {
                for (ShelfInfoBean shelfInfoBean : shelfInfoList) {
                    initShelf(canvas, shelfInfoBean);
                }
            }
        }

        /**
         * The position is given in whole grid cells, while the size is in dimension units divided
         * by min_unit. For example, x = 2, y = 3, length 1.5 and width 0.5 at 27 px per cell give
         * a rect from (54, 81) to (135, 108). A non-zero direction swaps length and width, so the
         * shelf is drawn rotated.
         */
        private void initShelf(Canvas canvas, ShelfInfoBean shelfBean) {
            float left = shelf_default_unit * shelfBean.getxCoordinate();
            float top = shelf_default_unit * shelfBean.getyCoordinate();
            //方向 0 代表正向
            double widthP = shelfBean.getDirection() == 0 ? shelfBean.getLength() / min_unit * shelf_default_unit : shelfBean.getWidth() / min_unit * shelf_default_unit;
            double heightP = shelfBean.getDirection() == 0 ? shelfBean.getWidth() / min_unit * shelf_default_unit : shelfBean.getLength() / min_unit * shelf_default_unit;
            float right = Double.valueOf(left + widthP).floatValue();
            float bottom = Double.valueOf(top + heightP).floatValue();
            // The shelf code is compared against the arrow code before any rect is built, so
            // getShelfCode must not return null here.
            if (shelfBean.getShelfCode().equals(ShelfColorEnum.ARROW.shelfCode)) {
                setArrow(canvas, shelfBean);
            } else {
                RectF shelfRect = new RectF(left, top, right, bottom);
                setShelfBg(canvas, shelfRect, shelfBean);
                setShelfBgLine(canvas, shelfRect, shelfBean);
                setShelfText(canvas, shelfRect, shelfBean);
            }
        }

        private void setArrow(Canvas canvas, ShelfInfoBean shelfBean) {
            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            ShelfColorEnum shelfColorEnum = ShelfColorEnum.getShelfColorEnum(shelfBean.getShelfCode());
            int drawableID = shelfColorEnum.normalDrawable;
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), drawableID);
        }

        /**
         * An isHighlight of exactly 1 picks the highlight fill; any other value uses the normal
         * fill. The color resource comes from the ShelfPlanEnum lookup by shelf code.
         */
        private void setShelfBg(Canvas canvas, RectF rectF, ShelfInfoBean shelfBean) {
            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            ShelfPlanEnum shelfColorEnum = ShelfPlanEnum.getShelfColorEnum(shelfBean.getShelfCode());
            int colorID;
            if (shelfBean.getIsHighlight() == 1) {
                colorID = shelfColorEnum.highLightColor;
            } else {
                colorID = shelfColorEnum.normalColor;
            }
            mPaint.setColor(context.getResources().getColor(colorID));
            canvas.drawRect(rectF, mPaint);
        }

        /**
         * Drawn after the fill with a 1 px stroke so the border sits on top; it uses the same
         * highlight rule as the fill.
         */
        private void setShelfBgLine(Canvas canvas, RectF rectF, ShelfInfoBean shelfBean) {
            Paint mPaint = new Paint();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            ShelfPlanEnum shelfColorEnum = ShelfPlanEnum.getShelfColorEnum(shelfBean.getShelfCode());
            int colorID;
            if (shelfBean.getIsHighlight() == 1) {
                colorID = shelfColorEnum.highLightLineColor;
            } else {
                colorID = shelfColorEnum.normalLineColor;
            }
            mPaint.setColor(context.getResources().getColor(colorID));
            canvas.drawRect(rectF, mPaint);
        }

        private void setShelfText(Canvas canvas, RectF rectF, ShelfInfoBean shelfBean) {
            String shelfText = getShelfText(shelfBean);
            // Shelves whose label comes out empty, e.g. a category shelf whose display names are
            // all skipped, get no text.
            if (StringUtils.isEmpty(shelfText)) {
                return;
            }
            TextPaint textPaint = new TextPaint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeWidth(8);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            ShelfPlanEnum shelfColorEnum = ShelfPlanEnum.getShelfColorEnum(shelfBean.getShelfCode());
            // Only these five types get a custom text color; any other type keeps the TextPaint
            // default color, which is black.
            if (shelfColorEnum == ShelfPlanEnum.DEFAULT) {
                textPaint.setColor(cl_039273);
            } else if (shelfColorEnum == ShelfPlanEnum.SIDE_SHELF) {
                textPaint.setColor(cl_0c5a9f);
            } else if (shelfColorEnum == ShelfPlanEnum.CASHIER) {
                textPaint.setColor(cl_c37702);
            } else if (shelfColorEnum == ShelfPlanEnum.CENTRAL_ISLAND_SHELF) {
                textPaint.setColor(cl_cb4c50);
            } else if (shelfColorEnum == ShelfPlanEnum.END_FRAME) {
                textPaint.setColor(cl_6551b6);
            }
            float maxWidth = rectF.right - rectF.left;
            // breakText returns how many characters fit in the shelf width; if all fit, the label
            // is drawn as one line centered in the rect.
            int count = textPaint.breakText(shelfText, 0, shelfText.length(), true, maxWidth, null);
            if (count == shelfText.length()) {
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                float baseline = rectF.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                canvas.drawText(shelfText, rectF.centerX(), baseline, textPaint);
            } else {
                float rectHeight = rectF.bottom - rectF.top;
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                float lineHeight = fontMetrics.bottom - fontMetrics.top;
                float y = 0f;
                if ((rectHeight > lineHeight) && lineHeight > 0) {
                    float lineCount = Float.valueOf(shelfText.length()).floatValue();
                    // Estimates the line count as ceil(text length / characters per line) and
                    // computes the vertical slack to center the block. For example, 10 characters
                    // with 4 per line gives 3 lines; at a 10 px line height in a 50 px rect the
                    // slack is 20, so drawing starts 10 px down. If the lines overflow, the slack
                    // is the rect height modulo the line height. If the rect is no taller than one
                    // line, the start stays at 0.
                    float perLineSpace = Double.valueOf(Math.ceil(lineCount / count)).floatValue();
                    float overflow = perLineSpace * lineHeight;
                    if (overflow < rectHeight) {
                        y = rectHeight - overflow;
                    } else {
                        y = rectHeight % lineHeight;
                    }
                }
                recursionDrawText(canvas, shelfText, rectF, textPaint, y / 2);
            }
        }

        /**
         * 逐行绘制货架文字，超出货架高度时以省略号结尾
         */
        private void recursionDrawText(Canvas canvas, String shelfText, RectF rectF, TextPaint textPaint, float offset) {
            float maxWidth = rectF.right - rectF.left;
            int count = textPaint.breakText(shelfText, 0, shelfText.length(), true, maxWidth, null);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Baseline of this line relative to the rect top: line top plus full line height minus
            // descent.
            float baseline = offset + (fontMetrics.bottom - fontMetrics.top) - fontMetrics.bottom;
            String output = shelfText.substring(0, count);
            if (count != shelfText.length()) {
                float nextLineBaseline = offset + (fontMetrics.bottom - fontMetrics.top);
                // If the following line's baseline would fall below the rect, this is the last
                // line that fits. The last three characters are swapped for an ellipsis, e.g.
                // "abcde" becomes "ab...", and a line of three or fewer characters becomes just
                // "...". Recursion stops here.
                if ((nextLineBaseline + baseline - offset) > (rectF.bottom - rectF.top)) {
                    String lastLineOutPut = output.length() > 3 ? output.substring(0, output.length() - 3) + "..." : "...";
                    canvas.drawText(lastLineOutPut, rectF.centerX(), rectF.top + baseline, textPaint);
                } else {
                    canvas.drawText(output, rectF.centerX(), rectF.top + baseline, textPaint);
                    recursionDrawText(canvas, shelfText.substring(count), rectF, textPaint, nextLineBaseline);
                }
            } else {
                canvas.drawText(output, rectF.centerX(), rectF.top + baseline, textPaint);
            }
        }

        /**
         * Type 0 shelves show their shelf name. Other shelves show the IP name when an IP code is
         * set. Otherwise they show the space-joined display names of their categories.
         */
        private String getShelfText(ShelfInfoBean shelfInfoBean) {
            String shelfText = "";
            if (shelfInfoBean.getType() == 0) {
                shelfText = shelfInfoBean.getShelfName();
            } else {
                if (!StringUtils.isEmpty(shelfInfoBean.getIpCode())) {
                    shelfText = shelfInfoBean.getIpName();
                } else {
                    if (!ListUtils.isEmptyList(shelfInfoBean.getDisplayDetailList())) {
                        StringBuilder shelfTextSbr = new StringBuilder();
                        for (DisplayCategoryBean categoryBean : shelfInfoBean.getDisplayDetailList()) {
                            if (!StringUtils.isEmpty(categoryBean.getDisplayName())) {
                                SpecialScenesEnum specialScenes = SpecialScenesEnum.getEnum(categoryBean.getDisplayCode());
                                // Categories of the HOLE_PLATE scene are listed only when their
                                // quantity is above zero; other categories are listed whenever
                                // they have a non-empty display name.
                                if (specialScenes == SpecialScenesEnum.HOLE_PLATE) {
                                    if (categoryBean.getQuantity() > 0) {
                                        shelfTextSbr.append(" " + categoryBean.getDisplayName());
                                    }
                                } else {
                                    shelfTextSbr.append(" " + categoryBean.getDisplayName());
                                }
                            }
                        }
                        shelfText = shelfTextSbr.toString();
                        // Each name was appended with a leading space, so removing the first space
                        // gives e.g. "A B" from " A B"; with no names the result stays empty.
                        shelfText = shelfText.replaceFirst(" ", "");
                    }
                }
            }
            return shelfText;
        }

        /**
         * The store length sets the number of columns and the width sets the number of rows, each
         * rounded up to whole cells. The cell size is the output width divided by the column
         * count, rounded down. For example, length 20 and width 10.3 give 40 columns and 21 rows.
         * At 1080 px wide that makes 27 px cells and a text size of 8.1.
         */
        private void initArgs(double width, double length) {
            this.w_num = Double.valueOf(Math.ceil(length / min_unit)).intValue();
            this.h_num = Double.valueOf(Math.ceil(width / min_unit)).intValue();
            this.shelf_default_unit = Double.valueOf(Math.floor(scaleWidth * 1.0 / w_num)).intValue();
            this.textSize = shelf_default_unit * 0.3f;
        }

        /**
         * Returns a new list of the shelves on the given floor, possibly empty, or null when the
         * bean is null or has no shelves at all.
         */
        public List<ShelfInfoBean> getShelfInfoListByFloor(ShelfDisplayBean shelfDisplayBean, int floor) {
            if (shelfDisplayBean != null && !ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
                List<ShelfInfoBean> shelfInfoBeanList = new ArrayList<>();
                for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                    if (shelfInfoBean.getFloor() == floor) {
                        shelfInfoBeanList.add(shelfInfoBean);
                    }
                }
                return shelfInfoBeanList;
            }
            return null;
        }
    }

    /**
     * Callbacks for a draw request. onSuccess receives one list holding an entry per requested
     * floor. An entry can be an empty string when that floor failed to save, or "null" when its
     * stream errored.
     */
    public interface OnDrawShelfPlanListener {
        void onError(String message);

        void onSuccess(List<String> pathList);
    }
}

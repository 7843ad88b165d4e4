/*
 * Central holder of login and session state: most values live in the SP_MINISO shared-preferences
 * file through SharedPreferUtil, while unread-message flags and counts live only in in-memory
 * maps. loginSucc stores the user, derives and stores the module flags (posting
 * UserModularBeanUpdateEvent), then saves both tokens; each token setter also pushes its value
 * into InitLibraryComponent so the network library sees it. loginOut removes the login keys,
 * blanks the token and posts FinishActivityEvent. Main-page code updates per-function message
 * counts and reads totals through getAllNewMsgNum, which consults MsgSettingComponent.
 */
package com.valvatro.intelligentplatform.component;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.eventBus.UserModularBeanUpdateEvent;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.login.bean.UserModularBean;
import com.valvatro.intelligentplatform.mainpage.bean.GetWdzTokenResp;
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum;
import com.valvatro.minisolibrary.component.InitLibraryComponent;
import com.valvatro.minisolibrary.eventBus.FinishActivityEvent;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ConfigComponent {

    //sp
    public static final String SP_FILE_NAME = "SP_MINISO";
    //token
    public static final String SP_KEY_TOKEN = "token";
    //ssoToken
    public static final String SP_KEY_SSO_TOKEN = "ssoToken";
    //登录信息
    private static final String SP_KEY_USER_INFO = "KEY_UStokenER_INFO";
    //新模块信息
    private static final String SP_KEY_USER_MODULAR = "KEY_USER_MODULAR";
    //二维码当前选择的门店信息
    public static final String SP_KEY_QR_STORE_SELECT = "KEY_QR_STORE_SELECT";
    //登录信息
    public static final String SP_KEY_LOGIN_STATUS = "KEY_LOGIN_STATUS";
    //网址环境
    public static final String SP_KEY_NETWORK_ENV = "KEY_NETWORK_ENV";
    //百安姆地址环境
    public static final String SP_KEY_BAM_NETWORK_ENV = "KEY_BAM_NETWORK_ENV";
    //登录用户名
    public static final String SP_KEY_USER_NAME = "userName";
    //登录用户密码
    public static final String SP_KEY_USER_PWS = "userPws";
    //主页记录上一次的浏览时间
    private static final String SP_KEY_LAST_OPEN_HOME_TIME_ = "KEY_LAST_OPEN_HOME_TIME_";
    //数据监控打点会话编码
    private String trackEventSessionCode;
    //wdz token
    private static final String SP_KEY_WDZ_TOKEN = "KEY_WDZ_TOKEN_INFO";

    //缓存是否存静默推送的最新消息
    private final Map<MainFunEnum, Boolean> mainPageNewMsgCache = new HashMap<>();
    /**
     * Unread counts per main-page function; like the flag map above it is held only in memory, so
     * both start empty in every new process.
     */
    private final ArrayMap<MainFunEnum, Integer> mainPageNewMsgNumCache = new ArrayMap<>();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static ConfigComponent instance;

    private ConfigComponent() {
        initArgs();
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static ConfigComponent getInstance() {
        if(null == instance){
            synchronized (ConfigComponent.class){
                if(null == instance){
                    instance = new ConfigComponent();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化参数
     */
    private void initArgs(){
    }

    /**
     * 读取token
     *
     * @return
     */
    public String getToken() {
        return SharedPreferUtil.getString(SP_FILE_NAME, SP_KEY_TOKEN);
    }

    /**
     * 设置token
     */
    public void setToken(String token) {
        // Saves the token and also hands it to InitLibraryComponent, so requests built by the
        // library use the new value without re-reading preferences.
        SharedPreferUtil.setString(SP_FILE_NAME, SP_KEY_TOKEN, token);
        InitLibraryComponent.getInstance().setToken(token);
    }

    /**
     * 设置sessionToken
     */
    public void setSsoToken(String sessionToken) {
        SharedPreferUtil.setString(SP_FILE_NAME, SP_KEY_SSO_TOKEN, sessionToken);
        InitLibraryComponent.getInstance().setSsoToken(sessionToken);
    }

    /**
     * 读取SessionToken
     *
     * @return
     */
    public String getSsoToken() {
        return SharedPreferUtil.getString(SP_FILE_NAME, SP_KEY_SSO_TOKEN);
    }

    public UserBean getUserInfo() {
        return SharedPreferUtil.getObject(SP_FILE_NAME, SP_KEY_USER_INFO, UserBean.class);
    }

    /**
     * Returns null when no user has been saved, for example before login or after loginOut removes
     * the user-info key.
     */
    public UserRoleEnum getUserRole() {
        UserBean userBean = SharedPreferUtil.getObject(SP_FILE_NAME, SP_KEY_USER_INFO, UserBean.class);
        if (userBean != null) {
            return userBean.getUserRoleEnum();
        }
        return null;
    }

    /**
     * A null bean is ignored, so neither the stored value nor subscribers change; otherwise the
     * bean is persisted before the update event is posted, so subscribers reading getUserModular
     * see the new flags.
     */
    public void setUserModular(UserModularBean bean) {
        if (bean == null) {
            return;
        }
        SharedPreferUtil.setObject(SP_FILE_NAME, SP_KEY_USER_MODULAR, bean);
        EventBus.getDefault().post(new UserModularBeanUpdateEvent());
    }

    /**
     * When nothing is stored, rebuilds the flags from the saved user info; if that user exists,
     * this read also persists the flags and posts UserModularBeanUpdateEvent.
     */
    public UserModularBean getUserModular() {
        UserModularBean userModularBean = SharedPreferUtil.getObject(SP_FILE_NAME, SP_KEY_USER_MODULAR, UserModularBean.class);
        if (userModularBean == null) {
            userModularBean = setUserModularFromUserBean(getUserInfo());
        }
        return userModularBean;
    }

    public String getUserName() {
        return SharedPreferUtil.getString(SP_FILE_NAME, SP_KEY_USER_NAME);
    }

    /**
     * 设置登录用户名
     */
    public void setUserName(String userName) {
        SharedPreferUtil.setString(SP_FILE_NAME, SP_KEY_USER_NAME, userName);
    }

    /**
     * 设置登录用户密码
     */
    public void setUserPws(String userPws) {
        SharedPreferUtil.setString(SP_FILE_NAME, SP_KEY_USER_PWS, userPws);
    }


    public String getUserPws() {
        return SharedPreferUtil.getString(SP_FILE_NAME, SP_KEY_USER_PWS);
    }


    /**
     * Order matters: user info is saved first, then the module flags derived from it, and then the
     * token and ssoToken, which are also pushed into InitLibraryComponent; a null user leaves
     * everything unchanged.
     */
    public void loginSucc(UserBean data) {
        if (data != null) {
            SharedPreferUtil.setObject(SP_FILE_NAME, SP_KEY_USER_INFO, data);
            setUserModularFromUserBean(data);
            getInstance().setToken(data.getToken());
            getInstance().setSsoToken(data.getSsoToken());
        }

    }

    /**
     * Copies each per-module visibility flag from the user onto a new bean and stores it via
     * setUserModular; with null input the returned bean is empty and nothing is stored or posted.
     */
    private UserModularBean setUserModularFromUserBean(UserBean data) {
        UserModularBean userModularBean = new UserModularBean();
        if (data != null) {
            userModularBean.setChannelGuide(data.getChannelGuide());
            userModularBean.setChannelWarReport(data.getChannelWarReport());
            userModularBean.setRegionalManagerAssistant(data.getRegionalManagerAssistant());
            userModularBean.setSeniorManagerAssistant(data.getSeniorManagerAssistant());
            userModularBean.setShowAssistantFunction(data.getShowAssistantFunction());
            userModularBean.setShowAttendanceFunction(data.getShowAttendanceFunction());
            userModularBean.setShowGoodsQueryFunction(data.getShowGoodsQueryFunction());
            userModularBean.setShowInventAdjustFunction(data.getShowInventAdjustFunction());
            userModularBean.setShowScFeedbackFunction(data.getShowScFeedbackFunction());
            userModularBean.setShowSellWellFunction(data.getShowSellWellFunction());
            userModularBean.setShowSentimentFunction(data.getShowSentimentFunction());
            userModularBean.setShowShelfFunction(data.getShowShelfFunction());
            userModularBean.setShowStoreCheckEventFunction(data.getShowStoreCheckEventFunction());
            userModularBean.setStoreDataCollection(data.getStoreDataCollection());
            userModularBean.setQualificationAccountQuery(data.getQualificationAccountQuery());
            userModularBean.setShowCommissionHome(data.getShowCommissionHome());
            userModularBean.setMinisoGoodsQueryFunction(data.getMinisoGoodsQueryFunction());
            userModularBean.setToptoyGoodsQueryFunction(data.getToptoyGoodsQueryFunction());
            userModularBean.shopFaulty = data.shopFaulty;
            setUserModular(userModularBean);
        }
        return userModularBean;
    }

    /**
     * Removes login status, user info, the QR store selection and the wdz token, and sets the
     * token to an empty string; the ssoToken, saved credentials and module flags are left in
     * place.
     */
    public void loginOut() {
        try {
            SharedPreferUtil.removeKey(SP_FILE_NAME, SP_KEY_LOGIN_STATUS);
            SharedPreferUtil.removeKey(SP_FILE_NAME, SP_KEY_USER_INFO);
            getInstance().setToken("");
            SharedPreferUtil.removeKey(SP_FILE_NAME, SP_KEY_QR_STORE_SELECT);
            SharedPreferUtil.removeKey(SP_FILE_NAME, SP_KEY_WDZ_TOKEN);

            // Waits 500 ms before posting FinishActivityEvent; the empty catch swallows any
            // exception, including an interrupt during the sleep, so logout never throws to the
            // caller.
            Thread.sleep(500);
            EventBus.getDefault().post(new FinishActivityEvent());
        } catch (Exception e) {
        }
    }

    /**
     * 更新推送消息缓存
     */
    public void setMainPageNewMsgCache(MainFunEnum mfe, boolean hasNewMsg) {
        // Clearing the flag also resets that function's count to 0, while setting it to true
        // leaves any existing count untouched.
        mainPageNewMsgCache.put(mfe, hasNewMsg);
        if (!hasNewMsg) {
            mainPageNewMsgNumCache.put(mfe, 0);
        }
    }

    /**
     * 获取缓存中是否存静默消息
     */
    public boolean getMainPageHasNewMsg(MainFunEnum mfe) {
        Boolean hasNewMsg = mainPageNewMsgCache.get(mfe);
        if (hasNewMsg == null) {
            return false;
        } else {
            return hasNewMsg;
        }
    }

    public void setNewMsgNum(MainFunEnum mfe, Integer num) {
        mainPageNewMsgNumCache.put(mfe, num);
    }

    public int getNewMsgNum(MainFunEnum mfe) {
        // Returns 0 both when the function has no entry and when a null count was stored through
        // setNewMsgNum.
        return mainPageNewMsgNumCache.get(mfe) == null ? 0 : mainPageNewMsgNumCache.get(mfe);
    }

    public void clearNewMsgNum() {
        mainPageNewMsgNumCache.clear();
    }

    /**
     * Sums all cached counts, skipping INFO_COLLECT when the information-collection notice setting
     * is off and INTELLIGENT_SHELF when the shelf is not visible; e.g. INFO_COLLECT=3 and
     * INTELLIGENT_SHELF=2 with the shelf hidden gives 3.
     */
    public int getAllNewMsgNum() {
        int unReadNum = 0;
        if (mainPageNewMsgNumCache.isEmpty()) {
            return 0;
        }
        MsgSettingComponent msgSettingComponent = MsgSettingComponent.getInstance();
        for (Map.Entry<MainFunEnum, Integer> entry : mainPageNewMsgNumCache.entrySet()) {
            // 信息采集 通知
            if(entry.getKey() ==MainFunEnum.INFO_COLLECT && !msgSettingComponent.getInformationCollectionNotice() ){
                continue;
            }
            // 智能货架 通知
            if(entry.getKey() ==MainFunEnum.INTELLIGENT_SHELF && !msgSettingComponent.isShelfVisible() ){
                continue;
            }
            unReadNum += entry.getValue() == null ? 0 : entry.getValue();
        }
        return unReadNum;
    }

    /**
     * 更新推送消息数量
     */
    public void addPushMsg(String category) {
        // Category "2" adds one to INFO_COLLECT and "1" adds one to INTELLIGENT_SHELF, starting
        // from 0 when absent (an empty entry becomes 1); any other category, including null,
        // changes nothing.
        if ("2".equals(category)) {
            Integer InfoCollectCount = mainPageNewMsgNumCache.get(MainFunEnum.INFO_COLLECT);
            mainPageNewMsgNumCache.put(MainFunEnum.INFO_COLLECT, (InfoCollectCount == null ? 0 : InfoCollectCount) + 1);
        } else if ("1".equals(category)) {
            Integer InfoCollectCount = mainPageNewMsgNumCache.get(MainFunEnum.INTELLIGENT_SHELF);
            mainPageNewMsgNumCache.put(MainFunEnum.INTELLIGENT_SHELF, (InfoCollectCount == null ? 0 : InfoCollectCount) + 1);
        }
    }

    /**
     * 每次打开APP会话编码都不一样
     * @return
     */
    public String getSessionCode() {
        // Created lazily under the class lock with a second check inside, so concurrent first
        // callers share one code; this first code is a 36-character UUID that keeps its hyphens.
        if (TextUtils.isEmpty(trackEventSessionCode)) {
            synchronized (ConfigComponent.class) {
                if (TextUtils.isEmpty(trackEventSessionCode)) {
                    trackEventSessionCode = UUID.randomUUID().toString();
                }
            }
        }
        return trackEventSessionCode;
    }

    /**
     * 刷新sessionCode
     */
    public void refreshSessionCode() {
        synchronized (ConfigComponent.class) {
            // Unlike the lazily created code, the replacement has its hyphens removed, giving 32
            // hex characters.
            trackEventSessionCode = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public GetWdzTokenResp getWdzToken() {
        return SharedPreferUtil.getObject(SP_FILE_NAME, SP_KEY_WDZ_TOKEN, GetWdzTokenResp.class);
    }

    public void setWdzToken(GetWdzTokenResp getWdzTokenResp) {
        SharedPreferUtil.setObject(SP_FILE_NAME, SP_KEY_WDZ_TOKEN, getWdzTokenResp);
    }

    public Long getLastOpenHomeTime(){
        // The key is suffixed with the saved user name, so each account keeps its own time, e.g.
        // "KEY_LAST_OPEN_HOME_TIME_abc"; it returns 0 when no time was recorded, and a null name
        // becomes the suffix "null".
        return SharedPreferUtil.getLong(SP_FILE_NAME, SP_KEY_LAST_OPEN_HOME_TIME_ + getUserName(), 0L);
    }

    public void updateLastOpenTime(){
        // Stores the current time in milliseconds under the same per-user key that
        // getLastOpenHomeTime reads.
        SharedPreferUtil.setLong(SP_FILE_NAME, SP_KEY_LAST_OPEN_HOME_TIME_ + getUserName(), System.currentTimeMillis());
    }
}

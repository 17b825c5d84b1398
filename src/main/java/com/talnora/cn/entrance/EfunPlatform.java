/*
 * Bridges the game to a third-party platform SDK reached through EfunDl. It initializes the ad
 * module, EfunDl and EfunXG, runs platform login, and exchanges the returned member id for an
 * account through an asynchronous command. It also forwards logout, member center, floating view,
 * payment and lifecycle calls. Login results reach the caller only through OnEfunLoginListener,
 * with local failures carrying THIRDPLAT_LOGIN_FAILURE, and one shared instance is created on the
 * first getInstance call.
 */
package com.talnora.cn.entrance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.cn.callback.EfunCallbackListener;
import com.talnora.cn.control.SdkManager;
import com.talnora.cn.util.AppUiConfiguration;
import com.talnora.cn.util.EfunHelper;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.exception.EfunException;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.dl.entrance.EfunDl;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd;
import com.talnora.xg.entrance.EfunXG;
import com.talnora.xg.util.EfunSaveDataUtil;

public class EfunPlatform {
    protected SdkManager mManager;
    private static EfunPlatform egPL = null;
    /**
     * Code placed in the LoginParameters given to the listener when the SDK reports an error, the
     * member id is empty, or the server answer has no code.
     */
    public static final String THIRDPLAT_LOGIN_FAILURE = "1002";


    private EfunPlatform() {
    }

    public static EfunPlatform getInstance() {
        if (egPL != null) {
            return egPL;
        } else {
            egPL = new EfunPlatform();
            return egPL;
        }
    }

    /**
     * Reads the advertiser and partner names from AppUiConfiguration and throws EfunException for
     * the first one that is null or empty, checking the advertiser first. Only when both are set
     * does it initialize the ad module, then EfunDl, then EfunXG. Info logging is switched on and
     * debug logging off before any check.
     */
    public void efunAds(Activity act) {
        EfunLogUtil.enableInfo(true);
        EfunLogUtil.enableDebug(false);
        String efunAdvertisersName = AppUiConfiguration.getAdvertisersName(act);
        String efunPartner = AppUiConfiguration.getPartner(act);
        if (efunAdvertisersName == null || "".equals(efunAdvertisersName)) {
            throw new EfunException("请配置广告商");

        } else {
            if (efunPartner == null || "".equals(efunPartner)) {
                throw new EfunException("请配置合作商");

            } else {

                EfunLogUtil.logD("efunAdvertisersName:" + efunAdvertisersName
                        + " efunPartner" + efunPartner);

                EfunAdsPlatform.initEfunAdsWithPartner(act,
                        efunAdvertisersName, efunPartner);
                EfunDl.getInstance().init(act, true, 0);
                EfunXG.getInstance().init(act);
            }
        }


    }

    /**
     * On success the member id under bundle key "dj_mid" goes to efunThirdPlatformResult; both
     * error callbacks report failure through efunThirdLoginFail with the SDK's code and message in
     * the text, e.g. "onLoginError:5|msg".
     */
    public void efunLogin(final Activity ctx,
                          final OnEfunLoginListener onEfunLoginListener) {
        EfunDl.getInstance().login(ctx, new CallbackListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {

                String memberId = bundle.getString("dj_mid");
                efunThirdPlatformResult(ctx, memberId, onEfunLoginListener);
            }

            @Override
            public void onLoginError(DownjoyError downjoyError) {
                int errorCode = downjoyError.getMErrorCode();
                String errorMsg = downjoyError.getMErrorMessage();
                efunThirdLoginFail(onEfunLoginListener, "onLoginError:"
                        + errorCode + "|" + errorMsg);
            }

            @Override
            public void onError(Error error) {
                String errorMessage = error.getMessage();
                efunThirdLoginFail(onEfunLoginListener, "onError:"
                        + errorMessage);
            }
        });

    }

    /**
     * Logout outcomes are only logged; the caller gets no callback either way.
     */
    public void efunLogout(final Context ctx) {
        EfunDl.getInstance().logout(ctx, new CallbackListener() {
            @Override
            public void onLogoutSuccess() {
                EfunLogUtil.logI("logout ok");
            }

            @Override
            public void onLogoutError(DownjoyError downjoyError) {
                int errorCode = downjoyError.getMErrorCode();
                String errorMsg = downjoyError.getMErrorMessage();
                EfunLogUtil.logI("onLogoutError:" + errorCode + "|" + errorMsg);
            }

            @Override
            public void onError(Error error) {
                EfunLogUtil.logI("onError:" + error.getMessage());
            }
        });
    }

    /**
     * Only the back event reaches the caller's listener; errors and account switching are just
     * logged, and each override runs the base handler first.
     */
    public void efunOpenCenter(final Activity ctx,
                               final EfunCallbackListener listener) {
        EfunDl.getInstance().openCenterDialog(ctx, new CallbackListener() {
            @Override
            public void onMemberCenterBack() {
                super.onMemberCenterBack();
                EfunLogUtil.logI("onBack");
                // The listener is dereferenced here, so a null listener throws when the user backs
                // out.
                listener.onBack();
            }

            @Override
            public void onMemberCenterError(DownjoyError downjoyError) {
                super.onMemberCenterError(downjoyError);
                int errorCode = downjoyError.getMErrorCode();
                String errorMsg = downjoyError.getMErrorMessage();
                EfunLogUtil.logI("errorCode:" + errorCode + "|errorMsg"
                        + errorMsg);
            }

            @Override
            public void onError(Error error) {
                super.onError(error);
                EfunLogUtil.logI("onError:" + error.getMessage());

            }

            @Override
            public void onSwitchAccountAndRestart() {
                super.onSwitchAccountAndRestart();
                EfunLogUtil.logI("onSwitchAccount");
            }
        }, true);
    }

    public void showFloatingView() {
        EfunDl.getInstance().showFloatingView();

    }

    public void hideFloatingView() {
        EfunDl.getInstance().hideFloatingView();

    }

    /**
     * Forwards the Activity lifecycle to EfunDl; onPause and onDestory take no Activity.
     */
    public void onResume(Activity ctx) {
        EfunDl.getInstance().resume(ctx);

    }

    public void onPause() {
        EfunDl.getInstance().pause();

    }

    public void onDestory() {
        EfunDl.getInstance().destroy();

    }

    /**
     * Fills the advertiser and partner names from the "Efun.db" store and throws EfunException if
     * either is empty, so by the later check only the member id can send the flow to the failure
     * branch. The platform defaults to "android", and the third-party tag is a fixed string.
     */
    private void efunThirdPlatformResult(Activity ctx, String thirdPlateId,
                                         OnEfunLoginListener onEfunLoginListener) {

        String platForm = null;
        String advertisersName = null;
        String partnerName = null;
        if (EfunStringUtil.isEmpty(advertisersName)) {
            advertisersName = EfunDatabase.getSimpleString(ctx, "Efun.db", "ADS_ADVERTISERS_NAME");
        }
        if (EfunStringUtil.isEmpty(partnerName)) {
            partnerName = EfunDatabase.getSimpleString(ctx, "Efun.db", "ADS_PARTNER_NAME");
        }
        if (EfunStringUtil.isEmpty(advertisersName)
                || EfunStringUtil.isEmpty(partnerName)) {
            throw new EfunException("请配置好参数:发行商，广告商");
        }
        if (EfunStringUtil.isEmpty(platForm)) {
            platForm = "android";
        }

        final String thirdPlate = "dangle";

        EfunLogUtil.logD(" thirdPlateId:" + thirdPlateId);
        // A null or empty member id ends here with code 1002 and no server call.
        if (EfunStringUtil.isNotEmpty(thirdPlateId)
                && EfunStringUtil.isNotEmpty(advertisersName)
                && EfunStringUtil.isNotEmpty(partnerName)) {
            efunThirdLogin(ctx, thirdPlateId, advertisersName, partnerName,
                    platForm, thirdPlate, onEfunLoginListener);
        } else {
            efunThirdLoginFail(onEfunLoginListener, "登陆失败");
        }
    }

    /**
     * Builds the failure result locally with code THIRDPLAT_LOGIN_FAILURE ("1002") and the given
     * text as message, then hands it to onFinishLoginProcess; the listener must be non-null.
     */
    private void efunThirdLoginFail(
            OnEfunLoginListener onEfunLoginListener, String content) {
        LoginParameters params = new LoginParameters();
        params.setCode(THIRDPLAT_LOGIN_FAILURE);
        params.setMessage(content);
        onEfunLoginListener.onFinishLoginProcess(params);
    }

    /**
     * Looks up the price and product name from pId, and the game code and language from string
     * resources. These are checked in order: a price of 0 means the product is unknown, and each
     * missing string throws EfunException before EfunDl.pay receives them.
     */
    public void efunPay(Activity ctx, String userId, String creditId,
                        String creditName, String efunLevel, String serverCode, String remark, String pId) {
        String gameCode = ctx.getString(EfunResourceUtil.findStringIdByName(ctx,
                "efunGameCode"));
        String language = ctx.getString(EfunResourceUtil.findStringIdByName(ctx,
                "efunLanguage"));
        int money = EfunHelper.getPMoney(pId);
        String pName = EfunHelper.getPName(pId);
        if (money == 0) {
            throw new EfunException("找不到对应的金额和产品个数");
        } else if (EfunStringUtil.isEmpty(gameCode)) {
            throw new EfunException("找不到gamecode");
        } else if (EfunStringUtil.isEmpty(language)) {
            throw new EfunException("找不到language");
        } else if (EfunStringUtil.isEmpty(pName)) {
            throw new EfunException("找不到pName");
        } else {
            EfunDl.getInstance().pay(pId, pName, money, userId, creditId,
                    creditName, serverCode, gameCode, efunLevel, remark,
                    language, ctx);
        }
    }

    /**
     * Sends the login-or-register command with a user name that EfunHelper builds from the member
     * id, plus the advertiser, partner, platform and tag, and progress text and language from
     * resources. It runs asynchronously, so the listener is called later from the command
     * callback.
     */
    private void efunThirdLogin(final Activity ctx, String thirdPlateId,
                                String advertisersName, String partnerName, String platForm,
                                String thirdPlate, final OnEfunLoginListener onEfunLoginListener) {
        EfunLogUtil.logD("thirdPlateId:" + thirdPlateId + "advertisersName:"
                + advertisersName + "partnerName:" + partnerName + "platForm:"
                + platForm + "thirdPlate:" + thirdPlate);
        EfunThirdPlatLoginOrRegCmd efunCommon = new EfunThirdPlatLoginOrRegCmd(ctx, EfunHelper.getUserName(ctx, thirdPlateId),
                advertisersName, partnerName, platForm, thirdPlate);
        efunCommon.setCommandMsg(ctx.getString(EfunResourceUtil
                .findStringIdByName(ctx, "progress_msg")));
        efunCommon.setLanguage(ctx.getString(EfunResourceUtil.findStringIdByName(ctx, "efunLanguage")));
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunHelper.StrToLoginParameters(request);
                    // There are three outcomes. Code "1000" or "1006" saves the current time in
                    // milliseconds as the login time and passes the parsed parameters to the
                    // listener. Any other non-empty code only shows its message as a toast,
                    // without calling the listener. A null result or empty code becomes a failure
                    // with code 1002.
                    if (loginParameters != null && (loginParameters.getCode() != null && !"".equals(loginParameters.getCode()))) {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode) || "1006".equals(resultCode)) {
                            // Saved before notifying the listener, so the login time is recorded
                            // even if the listener then throws.
                            EfunSaveDataUtil.saveLoginTime(ctx, String.valueOf(System.currentTimeMillis()));
                            onEfunLoginListener
                                    .onFinishLoginProcess(loginParameters);
                            EfunLogUtil.logI("uid:"
                                    + loginParameters.getUserId());
                        } else {
                            Toast.makeText(ctx, resultMessage,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        efunThirdLoginFail(onEfunLoginListener, "登陆失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(ctx, efunCommon);
    }

}

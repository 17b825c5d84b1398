/*
 * Receives pass-through push messages and reads a JSON payload from each one. It acts only when
 * the payload's package list is empty or names this app. Type "0" messages raise a status-bar
 * notification, gated by how many whole days have passed since the login time saved through
 * EfunSaveDataUtil. Type "1" messages are stored whole in shared preferences through
 * EfunSaveDataUtil. pushMessage builds the notification and getDiffDays does the day count, while
 * the other callbacks either do nothing or only log the unregister and set-tag results.
 */
package com.talnora.xg.receive;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.xg.util.EfunSaveDataUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EfunXGPushBaseReceiver extends XGPushBaseReceiver {

    private void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 透传消息处理：type为"0"时按登录间隔弹出通知，type为"1"时保存到本地
     */
    @Override
    public void onTextMessage(Context ctx, XGPushTextMessage message) {
        EfunLogUtil.logI("push");
        if (ctx != null && message != null) {
            try {
                EfunLogUtil.logI(message.toString());
                String content = message.getContent();
                String type = null;
                String time = null;
                String txt = null;
                String url = null;
                // The payload fields start as null and the list starts empty, so missing or
                // unparsable content falls through to the checks below with these defaults.
                ArrayList<String> packageNames = new ArrayList<String>();
                if (EfunStringUtil.isNotEmpty(content)) {
                    try {
                        // Expected keys are type, time, content, url, and a packageNames array of
                        // objects that each hold a packageName. getString throws on a missing key,
                        // so fields read before the first missing one keep their values and the
                        // rest stay null.
                        JSONObject jsonObject = new JSONObject(content);
                        type = jsonObject.getString("type");
                        time = jsonObject.getString("time");
                        txt = jsonObject.getString("content");
                        url = jsonObject.getString("url");
                        JSONArray pArray = jsonObject.getJSONArray("packageNames");
                        for (int i = 0; i < pArray.length(); i++) {
                            JSONObject object = pArray.getJSONObject(i);
                            EfunLogUtil.logI(i + "");
                            packageNames.add(object.getString("packageName"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                boolean isPush = false;
                // An empty package list means the message is for every app. Otherwise it is shown
                // only if one listed name equals this app's package name, and empty names are
                // skipped.
                if (packageNames.size() != 0) {
                    for (int i = 0; i < packageNames.size(); i++) {
                        String packageName = packageNames.get(i);
                        if (EfunStringUtil.isNotEmpty(packageName)) {
                            EfunLogUtil.logI("packageName:" + ctx.getPackageName() + "|xgPackageName:" + packageName);
                            if (ctx.getPackageName().equals(packageName)) {
                                isPush = true;
                            }
                        }
                    }
                } else {
                    isPush = true;
                }
                if (isPush) {
                    if (EfunStringUtil.isNotEmpty(time) && type.equals("0")) {
                        EfunLogUtil.logI(time + "||" + txt + "||" + url);
                        if (EfunStringUtil.isNotEmpty(txt)) {
                            long day = 0;
                            try {
                                day = Long.parseLong(time);
                            } catch (Exception e) {
                                Log.e("efun", "推送里的登陆时间格式无法转换为长整形");
                            }
                            // A day count above zero gates the notification on the saved login
                            // time. A time that is unparsable, zero or negative shows the text at
                            // once.
                            if (day > 0) {
                                String lastLoginTime = EfunSaveDataUtil.getLoginTime(ctx);
                                // With no saved login time nothing is shown. A saved value that
                                // fails to parse leaves lastTime at 0, so the gap is counted from
                                // the epoch.
                                if (EfunStringUtil.isNotEmpty(lastLoginTime)) {
                                    long lastTime = 0;
                                    try {
                                        lastTime = Long.parseLong(lastLoginTime);
                                    } catch (Exception e) {
                                        Log.e("efun", "上次的登陆时间格式无法转换为长整形");
                                    }
                                    // The saved time is read as epoch milliseconds to match
                                    // System.currentTimeMillis. For example, day 3 and a login 4
                                    // days 2 hours ago gives 4, which is at least 3, so the text
                                    // is shown.
                                    if (getDiffDays(lastTime, System.currentTimeMillis()) >= day) {
                                        pushMessage(ctx, txt, url);
                                    }
                                }
                            } else {
                                EfunLogUtil.logI("day" + day);
                                pushMessage(ctx, txt, url);
                            }
                        }
                    } else if (type.equals("1")) {
                        EfunSaveDataUtil.saveLocalPushData(ctx, content);
                    }
                }
            } catch (Exception e) {
                EfunLogUtil.logI("推送错误");
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册结果
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
    }

    /**
     * 反注册结果
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d("efun", text);
    }

    /**
     * 设置Tag结果
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d("efun", text);

    }

    /**
     * 删除Tag结果
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    /**
     * 通知点击回调
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
    }

    /**
     * 通知显示回调
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
    }

    /**
     * Shows one auto-cancelling notification with the app's icon, using the text as both ticker
     * and body and giving it no title.
     */
    private void pushMessage(Context ctx, String txt, String url) {
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // 我们在收到消息的时候，我们在状态栏显示一个通知，当用户点击后就可以打开相应的Acitity
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = ctx.getApplicationInfo().icon;
        // 设置通知在状态栏显示的内容
        if (EfunStringUtil.isNotEmpty(txt)) {
            notification.tickerText = txt;
        }
        PendingIntent pendingIntent;
        // A non-empty url is opened with ACTION_VIEW. Otherwise the app's launch activity is
        // opened with CLEAR_TOP, so if that activity is already running, the activities above it
        // are closed.
        if (EfunStringUtil.isNotEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With request code 0 and FLAG_ONE_SHOT, the pending intent can be fired only once.
            pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        } else {
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }
        notification.setLatestEventInfo(ctx, null, notification.tickerText, pendingIntent);
        // The fixed id 1 makes each new notification replace the one before it.
        manager.notify(1, notification);
    }

    /**
     * Returns the whole days between two millisecond times, truncated: a gap of 2 days 23 hours
     * gives 2. Hours and minutes are worked out only for the log.
     */
    private long getDiffDays(long old, long now) {
        long diff = now - old;
        EfunLogUtil.logI("old:" + old + " now:" + now);
        if (diff > 0) {
            EfunLogUtil.logI("diff:" + diff);
        }
        long days = diff / (1000 * 60 * 60 * 24);  
        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);  
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        EfunLogUtil.logI("" + days + "天" + hours + "小时" + minutes + "分");  
        EfunLogUtil.logI("" + days + "day");
        return days;
    }
}

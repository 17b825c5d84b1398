/*
 * Creates a server-side order for an OrderBean, then opens the Downjoy payment dialog for it.
 * onPreExecute shows a cancelable progress dialog. doInBackground posts the order parameters to
 * the preferred URL, falls back to the spare URL on a null or empty reply, and parses efunOrderId
 * from the JSON reply. onPostExecute acts only if the user has not canceled: with no id it shows a
 * timeout toast, otherwise it stores the id on the bean and opens the payment dialog with the
 * bean's money, product name and order id.
 */
package com.talnora.dl.exceute;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.dl.bean.OrderBean;
import com.talnora.dl.util.EfunParamsBuilder;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatingOrderAsyncTask extends AsyncTask<String, String, String> {

	/**
	 * The progress dialog's cancel listener sets this flag and onPostExecute reads it, both on the
	 * UI thread, so the result step knows whether to act.
	 */
	private boolean isCanceled = false;
	private ProgressDialog pd;
	private Activity ctx;
	private OrderBean bean;
	private Downjoy downjoy;
	
	private CreatingOrderAsyncTask(){}
	
	public CreatingOrderAsyncTask(Activity ctx,OrderBean bean,Downjoy downjoy){
		this.ctx = ctx;
		this.bean = bean;
		this.downjoy = downjoy;
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		showDialog(EfunResourceUtil.findStringIdByName(ctx, "efun_pay_load"), new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				isCanceled = true;

			}
		});

	}

	@Override
	protected String doInBackground(String... params) {
		String response = null;
		String efunOrderId = null;
		String address;
		try {
			List<NameValuePair> paramCtOrder = EfunParamsBuilder.getCreateOrder(bean);
			String url = ctx.getResources().getString(
					EfunResourceUtil.findStringIdByName(ctx, "efunPayPreferredUrl"));
			String urlSpare = ctx.getResources().getString(
					EfunResourceUtil.findStringIdByName(ctx, "efunPaySpareUrl"));
			// Both base URLs come from string resources and the endpoint name is appended
			// directly, so each base must end with a slash; for example a base ending in "/pay/"
			// yields "/pay/dangle_createOrder.shtml".
			address = url + "dangle_createOrder.shtml";
			String addressSpare = urlSpare + "dangle_createOrder.shtml";
			EfunLogUtil.logD("createOrder:" + url+"|"+urlSpare);
			response = EfunHttpUtil.efunExecutePostRequest(address,
					paramCtOrder);
			// 首选地址无响应时改用备用地址
			if (response == null || response.equals("")) {
				if (addressSpare != null && !"".equals(addressSpare)) {
					response = EfunHttpUtil.efunExecutePostRequest(
							addressSpare, paramCtOrder);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (response == null || "".equals(response)) {
			EfunLogUtil.logI("创建efun订单失败，访问服务器错误");
		} else {
			try {
				JSONObject obj = new JSONObject(response);
				// getString throws JSONException when the key is absent, so a reply without
				// efunOrderId ends with a null result, just like a network failure.
				efunOrderId = obj.getString("efunOrderId");
			} catch (JSONException e) {
				e.printStackTrace();
				EfunLogUtil.logI("解析Json错误");
			}

		}
		return efunOrderId;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// After a cancel nothing below runs: no toast and no payment dialog.
		if (!isCanceled) {
			if(result==null||"".equals(result)){
				// Any failure (network, empty reply, bad JSON) arrives here as null.
				Toast.makeText(ctx, EfunResourceUtil.findStringIdByName(ctx, "notify_internet_time_out"), Toast.LENGTH_SHORT).show();
			}else{
				// The id is stored on the bean so that the payment dialog and the log line below
				// read the same value.
				bean.setEfunOrderId(result);
				CallbackListener listener = new CallbackListener() {

					@Override
					public void onPaymentSuccess(String entryKey) {
						super.onPaymentSuccess(entryKey);
						Log.i("efun", "支付成功");
					}

					@Override
					public void onPaymentError(DownjoyError error, String orderInfo) {

					}

				};
				downjoy.openPaymentDialog(ctx, bean.getMoney(), bean.getpName(), bean.getEfunOrderId(), listener);
				EfunLogUtil.logI("orderId: "+bean.getEfunOrderId());
			}
			dismissDialog();
		}
	}

	/**
	 * Any earlier dialog is dismissed first, so this task shows at most one progress dialog at a
	 * time; message is a string resource id. The dialog can be canceled with the back key but not
	 * by a touch outside, so only a deliberate cancel sets isCanceled.
	 */
	protected void showDialog(int message, DialogInterface.OnCancelListener cancelListener) {
		dismissDialog();
		try {
			pd = new ProgressDialog(ctx);
			pd.setMessage(ctx.getString(message));
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(true);
			pd.setOnCancelListener(cancelListener);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The isShowing check and the catch let this be called whether or not a dialog is currently
	 * up.
	 */
	protected void dismissDialog() {
		try {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}

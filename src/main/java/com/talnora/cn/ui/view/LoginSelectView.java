/*
 * Builds the login method screen as a RelativeLayout with a background, a logo and three login
 * buttons stacked vertically, added as this LinearLayout's only child. init reads the screen size
 * from EfunScreenUtil, re-shows any pending dialog, creates the views and sizes them all from one
 * logo width, then adds them. Each button is placed below the previous one through numeric view
 * IDs. Callers attach behaviour through the three button getters.
 */
package com.talnora.cn.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.cn.control.DialogManager;
import com.talnora.cn.ui.view.base.BaseButtonView;
import com.talnora.cn.util.DialogUtils;
import com.talnora.cn.util.res.drawable.BitmapUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunScreenUtil;

/**
 * 登录方式选择界面
 */
public class LoginSelectView extends LinearLayout{
	
	private BaseButtonView btnQQLogin;
	private BaseButtonView btnEfunLogin;
	private BaseButtonView btnSinaWeiboLogin;
 
	private RelativeLayout ryBg;
	private ImageView imgLogo;
	
    protected int mHeight; 
	protected int mWidth;
	protected int marginSize;
	protected boolean isPhone;
	protected boolean isPortrait; //true为竖屏
	private EfunScreenUtil mScreen;
	/**
	 * Assigned nowhere in this class.
	 */
	private boolean isLogined;
	
	private Context context;
	
	//logo尺寸比例
	private double logoRate = 1.357366771159875;
	
	//按钮尺寸比例
	private double btnRate = 3.638888888;
	
	//按钮图片尺寸比例
	private double txtRate = 3.8125;
	
	//QqLogin图片尺寸比例
	private double txtQQRate = 2.90625;

	//按钮内层Drawable距离边框左边距比例
	private double txtMarginLeft = 2.930303;
	
	public LoginSelectView(Context context) {
		super(context);
		init(context);
	}

	public LoginSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * initScreenParams must run first, because every size below is derived from the mWidth and
	 * mHeight it sets.
	 */
	private void init(Context context){
		this.context=context;
		initScreenParams(context);
		
		// 底布局
		ryBg = new RelativeLayout(context);

		Log.i("efun", "..11..");
		// If DialogManager reports a dialog for this context, DialogUtils.show is called again
		// with the manager's confirm listener.
		if (DialogManager.isShow(this.context)) {
			Log.i("efun", "..22..");
			//使重复show确认或取消对话框设为串行show
			DialogUtils.show(this.context, DialogManager.getOnConfirmListener());
		}
		
		ryBg.setBackgroundResource(BitmapUtil.createDrawable(context, "efun_bg"));
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// 盖多 logo
		imgLogo =new ImageView(context);
		imgLogo.setBackgroundResource(BitmapUtil.createDrawable(context, "efun_login_logo"));
		// These IDs are what the BELOW rules refer to: 1 is the logo, 2 btnQQLogin and 3
		// btnSinaWeiboLogin. Changing one breaks the stack. btnEfunLogin needs no ID because
		// nothing sits below it.
		imgLogo.setId(1);
			
		// QQ
		btnQQLogin=new BaseButtonView(context); 
		btnQQLogin.setId(2);
		
		// 微博
		btnSinaWeiboLogin=new BaseButtonView(context); 
		btnSinaWeiboLogin.setId(3);
		
		// 盖多
		btnEfunLogin=new BaseButtonView(context);

		RelativeLayout.LayoutParams paramsLogo=null;
		RelativeLayout.LayoutParams paramsRyQQBtn=null;
		RelativeLayout.LayoutParams paramsRyEfunBtn=null;
		RelativeLayout.LayoutParams paramsRyWeiboBtn=null;
		
		
		{ // 竖屏 sizes come from the width, 横屏 sizes from the height, so the stack fits either way
			// Worked example for a 1080 x 1920 portrait screen: marginSize is 240, the logo is 864
			// x 636, each button is 540 x 148, the QQ label is 171 x 59 (the others 224 x 59), and
			// the label's left margin is 184.
			marginSize=mHeight/8;
		    // In landscape, with mHeight 1080, marginSize is 135 and the base width is 432, so the
		    // logo is 518 × 381 and each button is 324 × 89.
		    int mLogoWidth = (int) (isPortrait ? mWidth / 1.5f : mHeight / 2.5f);
		    paramsLogo = new RelativeLayout.LayoutParams((int) (mLogoWidth * 1.2f), (int) (mLogoWidth * 1.2f / logoRate));
		    paramsLogo.setMargins(0, marginSize, 0, 0);
		    paramsLogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    
		    //按钮宽度
		    int btnThirdWidth = (int) (mLogoWidth * 0.75f);
		    // The label is 40% of the button height; its width is that height times txtRate
		    // (txtQQRate for the QQ label).
		    int txtHeight = (int) (btnThirdWidth / btnRate * 0.4f);
		    paramsRyQQBtn = new RelativeLayout.LayoutParams(btnThirdWidth, (int) (btnThirdWidth / btnRate));
		    paramsRyQQBtn.setMargins(0, marginSize / 3, 0, 0);
		    paramsRyQQBtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    // The chain puts btnQQLogin under the logo, btnSinaWeiboLogin under btnQQLogin and
		    // btnEfunLogin under btnSinaWeiboLogin. So btnEfunLogin is visually last, even though
		    // it is added before btnSinaWeiboLogin.
		    paramsRyQQBtn.addRule(RelativeLayout.BELOW, 1);
		    
		    paramsRyWeiboBtn = new RelativeLayout.LayoutParams(btnThirdWidth, (int) (btnThirdWidth / btnRate));
		    paramsRyWeiboBtn.setMargins(0, marginSize / 4, 0, 0);
		    paramsRyWeiboBtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    paramsRyWeiboBtn.addRule(RelativeLayout.BELOW, 2);
		    
		    paramsRyEfunBtn = new RelativeLayout.LayoutParams(btnThirdWidth, (int) (btnThirdWidth / btnRate));
		    paramsRyEfunBtn.setMargins(0, marginSize / 4, 0, 0);
		    paramsRyEfunBtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    paramsRyEfunBtn.addRule(RelativeLayout.BELOW, 3);
		    
		    btnQQLogin.setBackgroundResource(BitmapUtil.createDrawable(context, "third_btn_selecter"));
		    btnQQLogin.setContentName("qq_login");
			btnQQLogin.setContentSize(new int[] { (int)(txtHeight * txtQQRate), txtHeight });
			// The label is vertically centred and offset from the left edge by the button width
			// divided by txtMarginLeft, so labels line up across all three buttons.
			btnQQLogin.setContentMarginLeft((int)(btnThirdWidth / txtMarginLeft));
			btnQQLogin.setRule(RelativeLayout.CENTER_VERTICAL);
			
			btnEfunLogin.setBackgroundResource(BitmapUtil.createDrawable(context, "efun_login_btn_selecter"));
		    
			btnEfunLogin.setContentName("efun_login");
			btnEfunLogin.setContentSize(new int[] { (int)(txtHeight * txtRate), txtHeight });
			btnEfunLogin.setContentMarginLeft((int)(btnThirdWidth / txtMarginLeft));
			btnEfunLogin.setRule(RelativeLayout.CENTER_VERTICAL);

			btnSinaWeiboLogin.setBackgroundResource(BitmapUtil.createDrawable(getContext(), "efun_login_btn_selecter"));
            
			btnSinaWeiboLogin.setContentName("sina_weibo_login");
			btnSinaWeiboLogin.setContentSize(new int[] { (int)(txtHeight * txtRate), txtHeight });
			btnSinaWeiboLogin.setContentMarginLeft((int)(btnThirdWidth / txtMarginLeft));
			btnSinaWeiboLogin.setRule(RelativeLayout.CENTER_VERTICAL);

		}
		
		if (ryBg == null) 
		EfunLogUtil.logI("ry----------------------------");
		
		// RelativeLayout places children by their rules, so this add order doesn't set their
		// vertical order.
		ryBg.addView(imgLogo,paramsLogo);
		ryBg.addView(btnQQLogin,paramsRyQQBtn);
		ryBg.addView(btnEfunLogin,paramsRyEfunBtn);
		ryBg.addView(btnSinaWeiboLogin,paramsRyWeiboBtn);
		addView(ryBg, lp);
		
		// Called after the buttons are added, with every setter already applied.
		btnQQLogin.invalidateView();
		btnEfunLogin.invalidateView();
		btnSinaWeiboLogin.invalidateView();
	}
	
	 /**根据屏幕尺寸动态设置相关参数*/
	private void initScreenParams(Context context) {
		// context is cast to Activity here and above, so a non-Activity context throws
		// ClassCastException.
		mScreen = EfunScreenUtil.getInStance((Activity)context);
		isPortrait = mScreen.isPortrait((Activity) context);
		mWidth = mScreen.getPxWidth();
		mHeight = mScreen.getPxHeight();
		isPhone = mScreen.isPhone(context);
 
    }

	public BaseButtonView getBtnQQLogin() {
		return btnQQLogin;
	}

	public BaseButtonView getBtnEfunLogin() {
		return btnEfunLogin;
	}

	public BaseButtonView getBtnSinaWeiboLogin() {
		return btnSinaWeiboLogin;
	}
	

	
}

package cn.lordarix.shsanguo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionActivity extends Activity {
	private static final int MY_PERMISSION_REQUEST_CODE = 10000;
	private Dialog agreement;
	private Dialog child;
	private Dialog privacy;
	private SharedPreferences sp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		sp = getSharedPreferences("SanGuoUserInfo", MODE_PRIVATE);
		checkPermission();
    }

	/**
	 * Shows the consent dialog on first use, otherwise goes straight to doNext().
	 */
	public void checkPermission() {
		// A missing key reads as false, so the consent dialog appears until the user accepts. Only
		// the accept button sets this to true.
		Boolean FirstLogin = sp.getBoolean("FirstLogin", false);
		if(FirstLogin==false) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Dialog title
			TextView Title = new TextView(this);
			Title.setText(Html.fromHtml("<font color=\'#008b8b\'>用户协议与隐私协议</font>"));  
			Title.setPadding(0,30,0,15);  
			Title.setGravity(Gravity.CENTER);  
			Title.setTextSize(18);  
			Title.setTextColor(0xff000000);  

			// Intro message
			SpannableStringBuilder RealMessage = new SpannableStringBuilder("非常感谢您选择示例游戏。我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的服务前，请务必审慎阅读并接受以下全部条款后方可开始使用我们的服务。");
			TextView MessageView = new TextView(this);
			MessageView.setMovementMethod(LinkMovementMethod.getInstance());  
			MessageView.setText(RealMessage);  
			MessageView.setHighlightColor(0xffffffff);  
			MessageView.setPadding(40,0,40,0);  
			MessageView.setTextSize(16);  
			MessageView.setLineSpacing(8,1);  
			MessageView.setTextColor(Color.parseColor("#5C5C5C"));
			// setMovementMethod makes the view clickable and focusable. Undoing that keeps key
			// focus moving between the link buttons instead.
			MessageView.setClickable(false);
			MessageView.setFocusable(false);

			// Dialog content layout
			LinearLayout Buttons = new LinearLayout(this);
			LinearLayout.LayoutParams MessageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			Buttons.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams BtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// Rounded dialog background
			GradientDrawable shape = new  GradientDrawable();         
			shape.setShape(GradientDrawable.RECTANGLE);     
			shape.setCornerRadius(30);         
			shape.setColor(0xffffffff);

			Button Link = new Button(this);
			Link.setText("《示例游戏用户服务协议》");
			Link.setTextColor(0xff000000);
			Link.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showAgreement();
				}
			});
			Link.setBackgroundColor(0xffffffff);
			// A flat background colour has no focused state, so this listener supplies the grey
			// focus highlight for keypad or remote navigation.
			Link.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(0xffffffff);
					}
				}
			});

			Button Link2 = new Button(this);
			Link2.setText("《示例游戏游戏隐私协议》");
			Link2.setTextColor(0xff000000);
			Link2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPrivacy();
				}
			});
			Link2.setBackgroundColor(0xffffffff);
			Link2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(0xffffffff);
					}
				}
			});

			Button Child = new Button(this);
			Child.setText("《示例游戏儿童个人信息保护指引》");
			Child.setTextColor(0xff000000);
			Child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showChildren();
				}
			});
			Child.setBackgroundColor(0xffffffff);
			Child.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(0xffffffff);
					}
				}
			});
			
			Buttons.addView(MessageView);
			Buttons.addView(Link);
			Buttons.addView(Link2);
			Buttons.addView(Child);
				
			// The dialog cannot be cancelled, so Back or a tap outside cannot dismiss it without a
			// choice.
			builder.setCustomTitle(Title)  
				.setView(Buttons).setCancelable(false)  
				.setPositiveButton("接受并继续", new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialog, int whichButton){  
						// The flag is written before doNext() so that acceptance is remembered
						// even if the next step fails. apply() updates the in-memory value at once
						// and writes to disk later.
						sp.edit().putBoolean("FirstLogin", true).apply();
						doNext();
					}
				}).setNeutralButton("退出", new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialog, int whichButton){  
						// Leaving through this button never sets the flag, so the dialog is shown
						// again on the next launch.
						finish();
					}
				});
			AlertDialog dialog = builder.create();
			// The window background is replaced so that the rounded white shape shows as the
			// dialog frame.
			dialog.getWindow().setBackgroundDrawable(shape);
			dialog.show();
			// getButton only returns the dialog's buttons after show(), so restyling them has to
			// come after that call.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xff000000);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(0xffffffff);
					}
				}
			});
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(0xff000000);
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(0xffffffff);
					}
				}
			});
		}
		else {
			doNext();
		}
	}
}

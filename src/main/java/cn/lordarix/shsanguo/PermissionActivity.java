/*
 * Gates the app's first launch behind a consent dialog and then hands off to the next screen.
 * onCreate opens the private "SanGuoUserInfo" preferences and calls checkPermission, which reads
 * the "FirstLogin" flag. When the flag is unset, it shows a non-cancelable dialog whose three
 * buttons open the agreement, privacy and child-guide dialogs on top of it. Accepting stores the
 * flag and calls doNext, and exiting finishes the activity. When the flag is already true,
 * checkPermission calls doNext at once. doNext reads two manifest meta-data values through
 * getChannelOther, passes them to BuglyAccess, starts the "dratavia.update" action inside this
 * package, and finishes.
 */
package cn.lordarix.shsanguo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavia.bugly.BuglyAccess;

/**
 * Activity that can display the agreement dialog and, through doNext, run BuglyAccess setup before
 * handing off to the "dratavia.update" screen.
 */
public class PermissionActivity extends Activity {
	private static final int MY_PERMISSION_REQUEST_CODE = 10000;
	/**
	 * Each dialog field holds the dialog most recently built by its show method. Opening the same
	 * document again creates a new dialog and overwrites the reference; the old one is not reused.
	 */
	private Dialog agreement;
	private Dialog child;
	private Dialog privacy;
	/**
	 * Null until onCreate assigns it. checkPermission and its accept handler dereference it, so
	 * checkPermission must not run before onCreate.
	 */
	private SharedPreferences sp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// MODE_PRIVATE keeps the preferences file readable only by this app. The file name and the
		// "FirstLogin" key together identify the consent flag.
		sp = getSharedPreferences("SanGuoUserInfo", MODE_PRIVATE);
		// No content view is set, so the only visible UI is a dialog: either the consent dialog,
		// or none at all when doNext moves straight on.
		checkPermission();
    }

	/**
	 * Decides between the consent dialog and doNext from a single preference read. Nothing is
	 * returned; the outcome is either a shown dialog or a started activity.
	 */
	public void checkPermission() {
		// The default false sends a fresh install, or one with cleared app data, into the consent
		// branch. Within this class, the flag becomes true only in the accept handler below.
		Boolean FirstLogin = sp.getBoolean("FirstLogin", false);
		if(FirstLogin==false) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Dialog title
			TextView Title = new TextView(this);
			// The font tag turns into a colour span. That span overrides the plain text colour set
			// a few lines down for the characters it wraps, so the title shows in the tag's teal,
			// not black.
			Title.setText(Html.fromHtml("<font color=\'#008b8b\'>用户协议与隐私协议</font>"));  
			// setPadding takes raw pixels, so 30 above and 15 below stay the same pixel count on
			// every screen density.
			Title.setPadding(0,30,0,15);  
			Title.setGravity(Gravity.CENTER);  
			// setTextSize with a bare number uses scaled pixels, so 18 follows the user's
			// font-size setting.
			Title.setTextSize(18);  
			Title.setTextColor(Color.BLACK);  

			// Intro message
			SpannableStringBuilder RealMessage = new SpannableStringBuilder("非常感谢您选择示例游戏。我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的服务前，请务必审慎阅读并接受以下全部条款后方可开始使用我们的服务。");
			TextView MessageView = new TextView(this);
			// Setting a movement method also makes the TextView focusable and clickable. The two
			// calls that turn those off must stay after it, or the message would grab D-pad focus
			// ahead of the buttons.
			MessageView.setMovementMethod(LinkMovementMethod.getInstance());  
			MessageView.setText(RealMessage);  
			// A white highlight hides the selection tint against the white dialog background.
			MessageView.setHighlightColor(Color.WHITE);  
			MessageView.setPadding(40,0,40,0);  
			MessageView.setTextSize(16);  
			// Adds 8 extra pixels between lines and keeps the 1x multiplier, so each line is its
			// normal height plus 8 px.
			MessageView.setLineSpacing(8,1);  
			MessageView.setTextColor(Color.parseColor("#5C5C5C"));
			MessageView.setClickable(false);
			MessageView.setFocusable(false);

			// Dialog content layout
			LinearLayout Buttons = new LinearLayout(this);
			// The children stack top to bottom in the order they are added: message, agreement,
			// privacy, child guide.
			Buttons.setOrientation(LinearLayout.VERTICAL);

			// Rounded dialog background
			GradientDrawable shape = new  GradientDrawable();         
			// The same rounded shape becomes the dialog window's background once the dialog is
			// created. A 30 px corner radius needs a transparent surround, which the window
			// background replacement provides.
			shape.setShape(GradientDrawable.RECTANGLE);     
			shape.setCornerRadius(30);         
			shape.setColor(Color.WHITE);

			Button Link = new Button(this);
			Link.setText("《示例游戏用户服务协议》");
			Link.setTextColor(Color.BLACK);
			// Opens the agreement dialog on top of this one. The consent dialog is not dismissed,
			// so closing the agreement returns the user to it.
			Link.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showAgreement();
				}
			});
			// A flat background colour replaces the button's default background drawable, which
			// also removes its built-in focus and press feedback. The focus listener below
			// restores a visible focus state.
			Link.setBackgroundColor(Color.WHITE);
			Link.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						// 0xffd9d9d9 is an opaque light grey (alpha ff). It marks the focused row
						// during key or remote navigation, and white restores it when focus
						// leaves.
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(Color.WHITE);
					}
				}
			});

			Button Link2 = new Button(this);
			Link2.setText("《示例游戏游戏隐私协议》");
			Link2.setTextColor(Color.BLACK);
			// Same pattern as the agreement button, but it opens the privacy dialog. Its confirm
			// handler finishes the whole activity, not just the dialog.
			Link2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPrivacy();
				}
			});
			Link2.setBackgroundColor(Color.WHITE);
			Link2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(Color.WHITE);
					}
				}
			});

			Button Child = new Button(this);
			Child.setText("《示例游戏儿童个人信息保护指引》");
			Child.setTextColor(Color.BLACK);
			// Opens the child-guide dialog, whose confirm button only cancels that dialog and
			// leaves the consent dialog in place.
			Child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showChildren();
				}
			});
			Child.setBackgroundColor(Color.WHITE);
			Child.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(Color.WHITE);
					}
				}
			});
			
			Buttons.addView(MessageView);
			Buttons.addView(Link);
			Buttons.addView(Link2);
			Buttons.addView(Child);
				
			// setCancelable(false) ignores the back key and outside touches, so the dialog ends
			// only through one of its two buttons.
			builder.setCustomTitle(Title)  
				.setView(Buttons).setCancelable(false)  
				.setPositiveButton("接受并继续", new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialog, int whichButton){  
						// apply() updates the in-memory preferences at once and writes to disk in
						// the background. A later getBoolean in this process already sees true,
						// even before the write finishes.
						sp.edit().putBoolean("FirstLogin", true).apply();
						doNext();
					}
				}).setNeutralButton("退出", new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialog, int whichButton){  
						// Finishing without writing the flag means the next launch goes through
						// the consent dialog again.
						finish();
					}
				});
			AlertDialog dialog = builder.create();
			// The window exists after create(), so its background can be swapped before show()
			// draws it with the rounded white shape.
			dialog.getWindow().setBackgroundDrawable(shape);
			dialog.show();
			// AlertDialog creates its buttons while it is being shown; before show() getButton
			// returns null. Every getButton call here has to stay after show().
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
			// The positive button gets the same grey-on-focus, white-off-focus behaviour as the
			// three document buttons.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(Color.WHITE);
					}
				}
			});
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
			// The neutral exit button gets the matching focus feedback, so every focusable control
			// in the dialog looks the same.
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						v.setBackgroundColor(0xffd9d9d9);
					} else {
						v.setBackgroundColor(Color.WHITE);
					}
				}
			});
		}
		else {
			// The flag is already set, so the consent dialog is skipped and the hand-off happens
			// directly from onCreate.
			doNext();
		}
	}

	// Builds and shows the privacy policy dialog with a styled title, the policy
	// text and a confirm button that closes the activity.
	private void showPrivacy()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		TextView tt = new TextView(this);
		tt.setText(Html.fromHtml("<font color='#008b8b'>用户隐私</font>"));
		tt.setPadding(0, 30, 0, 15);
		// Combining horizontal and vertical centring gives the same result as Gravity.CENTER,
		// which the other dialog titles use.
		tt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tt.setTextSize(18f);
		tt.setTextColor(Color.BLACK);
		// The text is a plain concatenated string. The builder holds no spans, so the TextView
		// shows it as ordinary text even with a link movement method set.
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
			"《云帆游戏隐私协议》由您与云帆游戏服务提供方共同缔结，本协议具有合同效力。"
			+ "请您务必审慎阅读、充分理解各条款内容。除非您已阅读并接受本协议所有条款，否则您无权使用云帆"
			+ "游戏服务。您使用云帆游戏服务即视为您已阅读并同意签署本协议。"
			+
			"\n如果您未满18周岁，请在法定监护人的陪同下阅读本协议。" + "\n云帆公司一向注重保护用户的个人数据安全。"
			+
			"云帆网络科技有限公司（“云帆” 或者 “我们”）向您提供本产品及相关服务（以下统称 “产品” 或 “产品服务”）"
			+ "时对您个人信息的收集和使用同时适用本隐私政策协议。\n" + "特别提示：\n    " + "1.本协议约定了在不同场景下我们处理您的信息的方式 。\n    "
			+
			"2.在使用我们提供的服务前，请您务必仔细阅读并透彻理解本协议，在确认充分理解并同意后再开始使用。如果您不同意本政策的内容，将可能导致产品服务无法正常运行。"
			+
			"\n一、我们使用您的哪些信息？" +
			"\n    1.您提供的信息：例如在您注册账户时，注册页面会列出您需要提供的信息。当您在产品内进行支付时，您需要提供支付相关的信息（包括：第三方支付渠道账户、银行卡、信用卡信息）。"
			+ "\n    2.您通过产品服务生成的信息：在您使用产品服务的过程中，会在产品中生成一些与您有关的信息，例如：屏幕截图、日志等。" +
			"\n    3.为提高您的使用体验，我们会使用Cookies或类似技术（例如：web beacons, log files）(以下统称Cookies技术)。Cookies技术将在您的设备中生成小文件，以便我们记住您的身份。"
			+ "\n二、我们如何使用您的信息"
			+ "\n    1.帮助您完成注册及登录：为便于我们为您提供持续稳定的服务并保障您使用产品服务的安全性，我们需要您提供基本注册或登录信息，包括手机号码、手机验证码/密码、电子邮箱、身份证信息等，并创建您的游戏账号、用户名和密码。"
			+ "\n    2.提供游戏基本功能，维护网络及运营安全：在您使用我们网络游戏服务过程中，为向您提供游戏基本功能，并识别账号异常状态、了解和提升产品适配性、保障产品服务的网络及运营安全，以维护前述功能的正常运行，我们可能会收集、存储您的相关信息。包括日志信息（登录日志、物品日志、操作信息、游戏好友信息、登录账号、游戏ID、搜索查询内容、IP地址、运营商、网络环境、使用的语言、访问日期和时间及您访问的浏览记录等）、设备信息、游戏识别信息、硬件及操作系统信息、应用列表、进程及游戏崩溃记录等信息。"
			+
			"\n    3.  您在使用产品服务，上传和/或发布信息以及进行相关互动行为（如发言、留言分享等）时，我们将收集您上传、发布或形成的信息，并使用您的昵称、头像、游戏ID发布内容以作展示。"
			+ "\n    4.帮助您完成下单、支付、充值并向您交付商品或服务："
			+
			"当您在产品服务中订购具体商品、充值时，为向您展示账号的交易信息并保障交易安全，我们会通过系统生成购买该商品服务的订单，收集您的具体订单号、订单创建时间、交易金额等信息；为完成订单支付、交付商品或服务、确认交易状态及为您提供售后与争议解决服务，我们会通过您基于交易所选择的交易对象、支付机构等，收集与交易进度相关的您的账号、订单、交易。充值记录等信息。"
			+
			"\n    5.使用产品服务的过程中，我们将在必要时申请访问您的系统权限，以实现这些权限所涉及信息的收集和使用。" +
			"\n    (1)设备信息权限：获取设备信息，设备名称、设备机型、操作系统及版本、客户端版本、设备分辨率、包名、设备设置、设备标识符等。"
			+ "\n    (2)照片、媒体内容和文件存储权限：提供图片、视频保存功能，允许存储下载资源文件。"
			+ "\n    (3)麦克风权限：提供相关的语音操作服务。" +
			"\n    (4)通知权限：提供包括提醒、声音和图标标记等信息通知功能。" + "\n    (5)位置信息权限：提供位置定位，以启动网络加速服务。"
			+ "\n    (6)蓝牙权限：提供蓝牙连接功能，允许连接如蓝牙耳机、手柄等外部设备。" + "\n  (7)发送和查看信息权限："
			+ "保障【账号管理】功能需要，正常收取验证码短信。 (8)写入/读取权限：提供写入/读取外部储存功能，允许储存下载资源文件。" +
			"\n    (9)相机权限：传照片以及游戏截图时需要请求您的相机权限。" +
			"\n    (10)获取信息权限：获取相关的网络信息。" +
			"\n    (11)从媒体收藏中读取位置信息权限：获取你媒体收藏中的游戏相关信息。" +
			"\n    (12)正在运行的应用权限：检测其他有可能的作弊软件。" + "\n    (13)获取设备信息权限：获取您的设备信息，用于第三方服务商的相关服务。"
			+ "\n    (14)系统通知权限：第一时间获得系统通知，福利活动消息等，包括提醒、声音和图标标记。"
			+
			"\n    我们会根据我们收集的信息向您提供各项功能与服务。" +
			"\n    关闭特定功能权限的提示：如您需要关闭为使用上述特定功能而开启的功能权限，大多数设备都会支持您的这项需求，具体方法请参考或联系您设备的服务商或生产商。"
			+
			"\n三、我们如何存储和披露您的信息"
			+ "\n    1.为了履行我们对您的合同义务，即：向您提供产品服务，您的个人信息会在我们的服务器上进行处理。我们的服务器位于中国，用户个人信息将存储于中国境内。"
			+ "\n    2.为了向您提供产品服务，我们会向以下第三方披露您的个人信息： " + "(1)云帆网络科技有限公司，"
			+
			"为了履行对您的合同义务，我们会使用您的信息以便为您提供产品服务，云帆网络科技有限公司位于中国。" +
			"\n    (2)基于履行法定义务或合同义务，预防技术或安全问题，保护他人权益、公共利益或其它合理必要的理由，我们应该向其披露您的个人信息的司法机构、执法主体或其它有权实体。"
			+
			"\n    (3)其他接入第三方服务的情形。例如，为实现本政策中声明的目的，我们可能会接入第三方服务商提供的SDK或其他类似的应用程序，并将我们依照本政策收集的您的某些信息共享给该等第三方服务商，以便提供更好的客户服务和用户体验。"
			+
			"\n    我们仅会出于正当、必要、特定的目的共享您的信息。对我们与之共享信息的第三方服务商，我们会要求他们履行相关保密义务并采取相应的安全措施。该等第三方社交媒体或其他服务由相关的第三方负责运营。您使用该等第三方的社交媒体服务或其他服务（包括您向该等第三方提供的任何信息），须受第三方自己的服务条款及信息保护声明（而非本政策）约束，您需要仔细阅读其条款。"
			+
			"\n四、我们如何保障您的信息安全" + "\n    1.我们会采用符合业界标准的安全防护措施，包括建立合理的制度规范、安全技术来防止您的信息遭到未经授权的访问使用、修改,避免数据的损坏或丢失。"
			+ "\n   2.请您务必妥善保管好您的账号、密码及其他身份要素。您在使用产品服务时,我们会通过您的账号、密码及其他身份要素来识别您的身份。一旦您泄露了前述信息，您可能会蒙受损失，并可能对您产生不利。"
			+
			"\n五、如何联系我们\n" + "    如果您对我们个人信息处理情况有任何异议，请第一时间联系客服。我们会尽最大努力及时响应您的诉求。客服QQ：123456789"
			+ "\n\n\n                                                                       云帆公司\n");

		final TextView tv = new TextView(this);
		tv.setMovementMethod(LinkMovementMethod.getInstance());// 设置超链接可以点击
		tv.setText(spanBuilder);
		tv.setHighlightColor(Color.WHITE);// 去掉超链接的背景色
		// Padding of 40 px at the sides and 20 px at top and bottom, in raw pixels like the other
		// dialogs.
		tv.setPadding(40, 20, 40, 20);
		tv.setTextSize(16);
		tv.setLineSpacing(8, 1);
		tv.setTextColor(Color.parseColor("#5C5C5C"));
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(30);
		gd.setColor(Color.WHITE);
		builder.setCustomTitle(tt)
			.setView(tv)
			.setCancelable(true)
			.setPositiveButton("确认", 
							   new DialogInterface.OnClickListener() {
								   @Override
								   public void onClick(DialogInterface dialog,
													   int which) {

									   PermissionActivity.this.finish();
								   }
							   });
		// The dialog is built fresh on every call, and the field keeps only the latest one.
		privacy = builder.create();
		// Gives this dialog the same rounded white window background as the consent dialog.
		privacy.getWindow().setBackgroundDrawable(gd);
		privacy.show();
	}


    /**
     * Builds and shows the child-guide dialog with the same title style, text styling and rounded
     * background as the other document dialogs. It is cancelable, and its confirm button only
     * closes the dialog.
     */
    private void showChildren() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        TextView title = new TextView(this);
        title.setText(Html.fromHtml("<font color='#008b8b'>儿童协议</font>"));
        title.setPadding(0, 30, 0, 15);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);

        // A plain Java string of guide text with embedded newlines and indentation. It is wrapped
        // in a span builder below, without any spans.
        String text = "《山海电竞游戏儿童个人信息保护指引》（以下简称“本指引”）为《山海电竞游戏用户服务协议》、《山海电竞游戏隐私协议》不可分割的一部分，由您与山海电竞游戏服务方共同缔结，请您务必审慎阅读、充分理解各条款内容。除非您已阅读并接受本协议所有条款，否则您无权使用山海电竞游戏服务。\n" +
                "    山海电竞（以下简称”我们”）深知儿童（指未满十四周岁的未成年人，下同）个人信息和隐私安全的重要性，我们绝对尊重儿童的隐私和信息，并对儿童的隐私和信息进行严密保护，儿童在使用山海电竞游戏及服务时，我们可能会收集和使用儿童的相关个人信息。我们希望通过本指引向儿童及其监护人说明我们在收集和使用儿童个人信息时的相关事宜，以便更好地保障儿童的权益。" +
                "\n" +
                "一、我们如何收集儿童个人信息\n" +
                "    在您的孩子使用游戏服务的过程中，游戏仅会收集您同意我们收集的或您主动提供的有关您孩子的个人信息，以向您的孩子提供我们的服务以及保护您孩子的账户安全。我们可能会收集您孩子的个人信息的详情，请参见《山海电竞游戏隐私协议》。\n" +
                "    征得同意的例外：\n" +
                "    根据相关法律法规规定，以下情形中收集儿童的信息无需征得儿童和/或监护人的授权同意：  \n" +
                "    1.与国家安全、国防安全、公共安全、公共卫生、重大公共利益有关的；\n" +
                "    2.与犯罪侦查、起诉、审判和判决执行等有关的；\n" +
                "    3.出于维护信息主体或其他个人的生命、财产等重大合法权益但又很难得到监护人本人同意的；\n" +
                "    4.所收集的信息是儿童或监护人自行向社会公众公开的；\n" +
                "    5.从合法公开披露的信息中收集信息的，如合法的新闻报道、政府信息公开等渠道；\n" +
                "    6.根据监护人的要求签订合同所必需的；\n" +
                "    7.用于维护山海电竞公司服务的安全稳定运行所必需的，例如发现、处置山海电竞公司的故障；\n" +
                "    8.通过计算机信息系统自动留存处理信息且无法识别所留存处理的信息属于儿童个人信息的；\n" +
                "    9.学术研究机构基于公共利益开展统计或学术研究所必要，且对外提供学术研究或描述的结果时，对结果中所包含的信息进行去标识化处理的；\n" +
                "    10.法律法规规定的其他情形。\n" +
                "二、我们如何使用和分享儿童个人信息\n" +
                "    我们严格遵守法律规定，按照本条款及《山海电竞游戏用户服务协议》、《山海电竞游戏隐私协议》所述使用收集的信息，以向您的孩子提供更为优质的服务。有关我们使用儿童个人信息的方式详情参见《山海电竞游戏隐私协议》。我们可能分享儿童个人信息的情形：\n" +
                "    （一）一般情况下，山海电竞公司不会向第三方分享儿童的个人信息。我们仅在监护人事先同意的情况下，才可能与第三方分享儿童的个人信息；\n" +
                "    （二）我们会将儿童的部分个人信息与监护人进行分享，监护人可以访问管理相关个人信息；\n" +
                "    （三）仅为实现外部处理的目的，我们可能会与第三方合作伙伴分享您的信息，以实现山海电竞公司服务的功能。我们委托第三方处理儿童个人信息主要用于以下用途：\n" +
                "    （1）向儿童提供我们的服务；\n" +
                "    （2）履行我们在《山海电竞游戏隐私协议》和本政策中的义务和行使我们的权利。\n" +
                "    分享事先征得同意的例外：\n" +
                "    以下情形中，分享、转让、披露儿童的信息无需事先征得监护人的授权同意：\n" +
                "    1.与国家安全、国防安全有关的；\n" +
                "    2.与公共安全、公共卫生、重大公共利益有关的；\n" +
                "    3.与犯罪侦查、起诉、审判和判决执行等司法或行政执法有关的；\n" +
                "    4.出于维护儿童或其他个人的生命、财产等重大合法权益但又很难得到监护人同意的；\n" +
                "    5.儿童或监护人自行向社会公众公开的信息；  \n" +
                "    6. 从合法公开披露的信息中收集信息的，如合法的新闻报道、政府信息公开等渠道。\n" +
                "    三、我们如何保护和存储儿童个人信息\n" +
                "    我们按照法律法规规定，将在中华人民共和国境内收集到的您孩子的个人信息存储于中华人民共和国境内，并依法对这些信息进行严格保密。请监护人和儿童务必妥善保管好山海电竞帐号、密码及其他身份要素。儿童在使用山海电竞公司服务时，我们会通过帐号、密码及及其他身份要素来识别其身份。一旦监护人和儿童泄露了前述信息，可能会蒙受损失，并可能对自身产生不利影响。如监护人和儿童发现帐号、密码及/或其他身份要素可能或已经泄露时，请立即和我们取得联系，以便我们及时采取相应措施以避免或降低相关损失。\n" +
                "    请查阅《山海电竞游戏隐私协议》，详细了解我们如何存储和保护个人信息。\n" +
                "    四、我们如何管理儿童的个人信息\n" +
                "    1.如果您想查询、修改或删除儿童个人信息，或注销儿童的账号。您可以通过本指引末尾提供的联系方式与我们联系，对儿童的个人信息进行查询、修改、删除、注销。\n" +
                "    2.我们将严格遵守法律法规的规定，且严格遵守本指引及《山海电竞游戏用户服务协议》、《山海电竞游戏隐私协议》的约定，对儿童个人信息进行管理，包括但不限于修改、删除、注销。\n" +
                "    3.儿童年满14周岁后，有权自行管理其帐号。如果儿童用户选择自行管理其山海电竞账号。监护人有权力更改、删除、注销其账号。\n" +
                "    五、效力\n" +
                "    本《山海电竞儿童个人信息保护指引》是专门针对儿童的个人信息保护指引，包含对于儿童的个人信息特殊保护。如《山海电竞游戏隐私协议》与本指引存在不一致之处，以本指引为准。\n" +
                "    六、如何联系我们\n" +
                "    如您对本指引的内容或使用我们的服务时有任何问题和异议，都可以与我们客服进行联系。我们会做最大努力及时响应您的诉求。   客服联系QQ：1234567890 \n\n\n                                                                              山海电竞公司";

        //TextView setView
        TextView popupContent = new TextView(this);//协议
        // Set before setText, matching the other dialogs. With no link spans in the text, nothing
        // in it reacts to taps.
        popupContent.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder style = new SpannableStringBuilder(text);
        popupContent.setText(style);
        popupContent.setHighlightColor(Color.WHITE);
        popupContent.setPadding(40, 20, 40, 20);
        popupContent.setTextSize(16);
        // Adds 8 px of extra line spacing with a 1.0 multiplier, the same spacing as the other
        // text blocks.
        popupContent.setLineSpacing(8,1.0f);
        popupContent.setTextColor(Color.parseColor("#5C5C5C"));

        //圆角白色背景
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(30);
        d.setColor(Color.WHITE);

        //builder设置
        builder.setCustomTitle(title)//自定义头部UITextView
                .setView(popupContent)
                .setCancelable(true)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() dismisses the dialog the same way as back or an outside touch.
                        // No cancel listener is attached, so control just returns to the consent
                        // dialog.
                        dialog.cancel();
                    }
                });

        // Stored in the child field, replacing any earlier child-guide dialog reference.
        child = builder.create();
        child.getWindow().setBackgroundDrawable(d);
        child.show();
    }

	/**
	 * Builds and shows the user-agreement dialog in the same shape as the child guide. It has a
	 * custom teal title, a long grey text body, a rounded white window, and a confirm button that
	 * only cancels this dialog.
	 */
	private void showAgreement() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		TextView title = new TextView(this);
		title.setText(Html
				.fromHtml("<font color='#008b8b'>用户协议</font>"));
		title.setPadding(0, 30, 0, 15);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(18f);
		title.setTextColor(Color.BLACK);

		// The agreement body is one concatenated string literal with newlines and leading spaces
		// for indentation. The builder adds no spans to it.
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
						"《云帆互娱游戏用户服务协议》"
						+ "（以下简称“本协议”）由您与云帆互娱游戏服务提供方共同缔结，"
						+ "本协议具有合同效力。"
						+ "请您务必审慎阅读、充分理解各条款内容。\n"

						+"除非您已阅读并接受本协议所有条款，"
						+"否则您无权使用云帆互娱游戏服务。"
						+ "您使用云帆互娱游戏服务即视为您已阅读并同意签署本协议。\n"

						+ "如果您未满18周岁，请在法定监护人的陪同下阅读本协议，并特别注意未成年人使用条款。\n"

						+ "一、【定义】\n" +

						"    1.1 本协议：指本协议正文、游戏规则及其修订版本。"
						+ "上述内容一经正式发布，即为本协议不可分割的组成部分。"
						+ "本协议同时还包括文化部根据《网络游戏管理暂行办法》（文化部令第49号）制定的《网络游戏服务格式化协议必备条款》。\n"

						+ "    1.2 游戏规则：指云帆互娱游戏服务提供方不时发布并修订的关于"
						+ "云帆互娱游戏的用户守则、玩家条例、游戏公告及通知等内容。\n"

						+ "    1.3 云帆互娱游戏服务提供方：指向您提供云帆互娱游戏及其服务"
						+ "的云帆互娱网络科技有限公司，在本协议中简称为“云帆互娱”。\n" +

						"    1.4 云帆互娱游戏：指由云帆互娱负责运营的游戏的统称，"
						+ "包括计算机客户端游戏、网页游戏、移动终端游戏等形式的游戏；"
						+ "云帆互娱游戏可能以软件形式提供，这种情况下，"
						+ "云帆互娱游戏还包括该相关软件及相关文档。\n" +

						"    1.5 云帆互娱游戏服务：指云帆互娱向您提供的与游戏相关"
						+ "的各项在线运营服务。\n" +

						"    1.6 您：又称“玩家”或“用户”，指被授权使用云帆互娱游戏"
						+ "及其服务的自然人。\n" +

						"    1.7 游戏数据：指您在使用云帆互娱游戏过程中产生的被服务器"
						+ "记录的各种数据，包括游戏日志、安全日志等数据。\n" +

						"二、【协议的变更和生效】\n"+
			    	     "    2.1 云帆互娱有权在必要时变更本协议条款，并在相关页面进行通知。"
						+"您可以在云帆互娱游戏的相关页面查阅最新版本的协议条款。\n" +
			    	     "    2.2 本协议条款变更后，如果您继续使用云帆互娱游戏服务，"
						+"即视为您已接受变更后的协议。如果您不接受变更后的协议，"
						+"应当停止使用云帆互娱游戏服务。\n" +
	
						
						"三、【游戏账号】\n"+	    	     
		    	     "    3.1 您如果需要使用和享受云帆互娱游戏，则您需要注册游戏账号，"
					+"并按照《网络游戏管理暂行规定》及文化部《网络游戏服务格式化协议"
					+"必备条款》的要求，登录实名注册系统进行实名注册。"
					+"您对该账号的申请、使用等行为应符合云帆互娱不时修订并公布的《云帆互娱微信软件许可及服务协议》的规范。\n" +
		    	     
		    	     "    3.2 您充分理解并同意：云帆互娱会按照国家相关要求"
					+"将您的实名注册信息运用于防沉迷系统之中，即云帆互娱可能会根据"
					+"您的实名注册信息判断您是否年满18周岁，从而决定是否对您的游戏账号"
					+"予以防沉迷限制。\n"+
		    	     "    3.3 您应妥善保管您的游戏账号，包括妥善保管您游戏账号的账号及密码；"
					+"您应在知晓您的游戏账号被盗用后第一时间通知云帆互娱。\n" +
		    	     
		    	     "    3.4 您充分理解并同意，为提高云帆互娱游戏服务的安全水平，"
					+"云帆互娱有权将有关技术或软件应用到云帆互娱游戏中，但"
					+"云帆互娱不保证这些安全保障措施可以完全杜绝游戏账号被他人窃取或丢失的风险。\n" +
			    	 
			    	 "    3.5 您充分理解并同意，若云帆互娱依照相关业务规则限制、"
					+"冻结或终止您的游戏账号的使用，可能会导致您游戏账号下游戏"
					+"数据及相关信息被删除，以及相关权益的丧失，该损失由您自行承担，对此云帆互娱不承担任何责任。\n" +
						
		    	     "    3.6 您充分理解并同意，为高效利用服务器资源，"
					+"如果您长期未使用游戏账号登录云帆互娱游戏，"
					+"云帆互娱有权视需要，在提前通知的情况下，"
					+"对该账号及其账号下的游戏数据及相关信息采取删除等处置措施，"
					+"上述处置可能导致您对该游戏账号下相关权益的丧失，"
					+"对此云帆互娱不承担任何责任。\n" +
			    	 
			    	 "四、【用户信息收集、使用及保护】\n" +
			    	 
			    	 "    4.1 您同意并授权云帆互娱为履行本协议之目的收集您的用户信息，"
					+"这些信息包括您在实名注册系统中注册的信息、您游戏账号下的"
					+"游戏数据以及其他您在使用云帆互娱游戏服务的过程中向云帆互娱"
					+"提供或云帆互娱基于安全、用户体验优化等考虑而需收集的信息，"
					+"云帆互娱对您的用户信息的收集将遵循相关法律的规定。\n" +
	
	
					
					"    4.2 您充分理解并同意：为更好地向您提供云帆互娱游戏服务，"
					+"云帆互娱可以将您的用户信息提交给其关联公司，且云帆互娱有权"
					+"自行或通过第三方对您的用户信息进行整理、统计、分析及利用。\n" +
	
				 
					"    4.3 您充分理解并同意：云帆互娱或其合作的第三方可以根据您"
					+"的用户信息，通过短信、电话、邮件等各种方式向您提供"
					+"关于云帆互娱游戏的活动信息、推广信息等各类信息。\n" +
	
	
				 
					"    4.4 云帆互娱保证不对外公开或向任何第三方提供您的个人信息，"
					+"但是存在下列情形之一的除外\n" + "（1）公开或提供相关信息之前获得您"
					+"许可的；\n" + "（2）根据法律或政策的规定而公开或提供的；\n" +
	
					"（3）只有公开或提供您的个人信息，才能提供您需要的"
					+"云帆互娱游戏服务的；\n"
					+"（4）根据国家权力机关要求公开或提供的；\n"
					+"（5）根据本协议其他条款约定而公开或提供的。\n"					
					+ 
	
					
	
					
					
					"五、【云帆互娱游戏服务】\n"
					
					+ "    5.1 在您遵守本协议及相关法律法规的前提下，"
					+ "云帆互娱给予您一项个人的、不可转让及非排他性的许可，"
					+ "以使用云帆互娱游戏服务。您仅可为非商业目的使用"
					+ "云帆互娱游戏服务，包括：\n" + 
					
	
					
					"（1）接收、下载、安装、启动、升级、登录、显示、"
					+ "运行和/或截屏云帆互娱游戏；\n" +
					 
							
					"（2）创建游戏角色，设置网名,查阅游戏规则、"
					+ "用户个人资料、游戏对局结果,开设游戏房间、"
					+ "设置游戏参数，在游戏中购买、使用游戏道具、"
					+ "游戏装备、游戏币等，使用聊天功能、社交分享功能；\n" +
					
	
					"（3）使用云帆互娱游戏支持并允许的其他某一项或几项功能。\n" +
					
				 
					"    5.2 您在使用云帆互娱游戏服务过程中不得未经云帆互娱"
					+ "许可以任何方式录制并向他人传播云帆互娱游戏内容，"
					+ "包括不得利用任何第三方软件进行网络传播等。\n" +
	
	
					"    5.3 在云帆互娱游戏以软件形式提供的情况下，您在使用"
					+ "云帆互娱游戏及云帆互娱游戏服务时还应符合本协议第"
					+ "六条关于软件许可的规定。\n" +
					
					
					
					"    5.4 本条及本协议其他条款未明示授权的其他一切权利仍由"
					+ "云帆互娱保留，您在行使这些权利时须另外取得云帆互娱的"
					+ "书面许可。\n" +
					
					
					
					"    5.5 如果云帆互娱发现或收到他人举报或投诉用户"
					+ "违反本协议约定的，云帆互娱有权不经通知"
					+ "随时对相关内容进行删除，并视行为情节对违规游"
					+ "戏账号处以包括但不限于警告、限制或禁止使用"
					+ "全部或部分功能、游戏账号封禁直至注销的处罚"
					+ "，并公告处理结果。\n"+

					
					"    5.6 您充分理解并同意，云帆互娱有权依合理判断对"
					+"违反有关法律法规或本协议规定的行为进行处罚"
					+"，对违法违规的任何用户采取适当的法律行动"
					+"，并依据法律法规保存有关信息向有关部门报告"
					+"等，用户应独自承担由此而产生的一切法律责任。\n"+
					
						
					"    5.7 您充分理解并同意，因您违反本协议或相关服务"
					+"条款的规定，导致或产生第三方主张的任何索赔、"
					+"要求或损失，您应当独立承担责任；云帆互娱因此"
					+"遭受损失的，您也应当一并赔偿。\n"+

					
					"    5.8 您充分理解并同意：游戏道具、游戏装备、"
					+ "游戏币等是云帆互娱游戏服务的一部分，"
					+ "云帆互娱在此许可您依本协议而获得其使用权。"
					+ "您购买、使用游戏道具、游戏装备、游戏币等应"
					+ "遵循本协议、游戏具体规则的要求；同时，游戏道具、"
					+ "游戏装备、游戏币等可能受到一定有效期限的限制，"
					+ "若您在规定的有效期内未使用，除不可抗力或归责于"
					+ "云帆互娱的原因外，一旦有效期届满，将会自动失效。"
					+ "5.9 您充分理解并同意：为营造公平、健康的游戏环境，"
					+ "在您使用云帆互娱游戏服务的过程中，云帆互娱有权通过"
					+ "技术手段了解您终端设备的随机存储内存以及与云帆互娱"
					+ "游戏同时运行的相关程序。一经发现有任何未经授权的、"
					+ "危害云帆互娱游戏服务正常运营的相关程序，云帆互娱"
					+ "将收集所有与此有关的信息并采取合理措施予以打击。\n" +
					
					

					"    5.10 您充分理解并同意：为了保证您及其他用户的游戏速度，"
					+ "云帆互娱有权定期转移或者清除云帆互娱游戏服务器上存储的"
					+ "一些过往的游戏数据。\n" +
					 
					"    5.11 云帆互娱将按照相关法律法规和本协议的规定，采取切实有效的措施保护未成年人在"
					+ "使用云帆互娱游戏服务过程中的合法权益，包括可能采取技术措施、禁止未成年人接触不"
					+ "适宜的游戏或者游戏功能、限制未成年人的游戏时间、预防未成年人沉迷网络。作为游戏规"
					+ "则的一部分，云帆互娱还将在适当位置发布云帆互娱游戏用户指引和警示说明，包括游戏内"
					+ "容介绍、正确使用游戏的方法以及防止危害发生的方法。所有未成年人用户都应在法定监护人"
					+ "的指导下仔细阅读并遵照执行这些指引和说明；其他玩家在使用云帆互娱游戏服务的过程中应避"
					+ "免发布、产生任何有损未成年人身心健康的内容，"
					+ "共同营造健康游戏环境。"+
					 
							 
							 "六、【软件许可】\n"+
							 
							 "    6.1 使用云帆互娱游戏服务可能需要下载并安装相关软件，您可以直接从"
									+"云帆互娱的相关网站上获取该软件，也可以从得到云帆互娱授权的第三方获取。"
									 +"如果您从未经云帆互娱授权的第三方获取云帆互娱游戏或与云帆互娱游戏名"
									 +"称相同的游戏，将视为您未获得云帆互娱授权，云帆互娱无法保证该游戏能"
									 +"够正常使用，并对因此给您造成的损失不予负责。\n"+
							 
							 "    6.2  云帆互娱可能为不同的终端设备或操作系统开发了不同的软件版本，包括但不限于"
									 +"windows、ios、android、windows phone、symbian、blackberry等多个应用版本，"
									+"您应当根据实际情况选择下载合适的版本进行安装，下载安装程序后，您需要按照"
									 +"该程序提示的步骤正确安装。\n"+
							 
							 "    6.3  若云帆互娱游戏以软件形式提供，云帆互娱给予您一项个人的、不可转让及非排他性"
									 +"的许可。您仅可为非商业目的在单一台终端设备上下载、安装、登录、使用该云帆互娱游戏。\n"+
							 
							 
							 "    6.4 为提供更加优质、安全的服务，在软件安装时云帆互娱可能推荐您安装其他软件，您可以选择安装或不安装。\n"+
							 
							 "    6.5 如果您不再需要使用该软件或者需要安装新版，可以自行卸载。如果您愿意帮助云帆互娱改进产品服务，请告知卸载的原因。\n\n"+
							 
							 "    6.6 为了保证云帆互娱游戏服务的安全性和功能的一致性，云帆互娱有权不经向您特别通知而对软件进行更新，或者对软件的部分功能效果进行改变或限制。\n"+
							 
							 "    6.7 软件新版本发布后，旧版本的软件可能无法使用。云帆互娱不保证旧版本软件继续可用及相应的客户服务，"
									+"请您随时核对并下载最新版本。\n"+
							 
							 "七、【用户行为规范】    \n"+
							 
							 "    7.1 您充分了解并同意，您必须为自己游戏账号下的一切行为负责，包括您所发表的任何内容以及由此产生的任何后"
									+"果。您应对云帆互娱游戏中的内容自行加以判断，并承担因使用云帆互娱游戏服务而引起的所有风险，包括因对"
									+"云帆互娱游戏内容的正确性、完整性或实用性的依赖而产生的风险。云帆互娱无法且不会对因前述风险而导致的任何损"
									+"失或损害承担责任。\n"+
							 
							 "    7.2 您除了可以按照本协议的约定使用云帆互娱游戏服务之外，不得进行任何侵犯云帆互娱游戏的知识产权的"
									+"行为，或者进行其他的有损于云帆互娱或其他第三方合法权益的行为。\n"+
									 
									 "    7.3 除非法律允许或云帆互娱书面许可，您不得从事下列行为：\n"+
									 "（1）删除游戏软件及其副本上关于著作权的信息；\n"+
									 "（2）对游戏软件进行反向工程、反向汇编、反向编译或者以其他方式尝试发现软件的源代码；\n"+
									 "（3）对游戏软件进行扫描、探查、测试，以检测、发现、查找其中可能存在的BUG或弱点；\n"+
									 "（4）对游戏软件或者软件运行过程中释放到任何终端内存中的数据、软件运行过程中客户端与服务器端"
											 +"的交互数据，以及软件运行所必需的系统数据，进行复制、修改、增加、删除、挂接运行或创作任何衍生"
											 +"作品，形式包括但不限于使用插件、外挂或非经合法授权的第三方工具/服务接入软件和相关系统；\n"+
									 "（5）修改或伪造软件运行中的指令、数据，增加、删减、变动软件的功能或运行效果，或者将用于上述用"
											 +"途的软件、方法进行运营或向公众传播，无论上述行为是否为商业目的；\n"+
									 "（6）通过非云帆互娱开发、授权的第三方软件、插件、外挂、系统，使用云帆互娱游戏及云帆互娱游戏服"
											 +"务，或制作、发布、传播非云帆互娱开发、授权的第三方软件、插件、外挂、系统；\n"+
									 "（7）对游戏中云帆互娱拥有知识产权的内容进行使用、出租、出借、复制、修改、链接、转载、"
											 +"汇编、发表、出版、建立镜像站点等；\n"+
									 "（8）建立有关云帆互娱游戏的镜像站点，或者进行网页（络）快照，或者利用架设服务器等方式，"
											 +"为他人提供与云帆互娱游戏服务完全相同或者类似的服务；\n"+
									 "（9）将云帆互娱游戏的任意部分分离出来单独使用，或者进行其他的不符合本协议的使用；\n"+
									 "（10）使用云帆互娱游戏的名称、商标或其它知识产权；\n"+
									 "（11）其他未经云帆互娱明示授权的行为。\n"+
									 
									 "    7.4 您在使用云帆互娱游戏服务过程中有如下行为的，云帆互娱将视情节严重程度，"
											 +"依据本协议及相关游戏规则的规定，对您做出暂时或永久性地禁止登录、删除游戏"
											 +"账号及游戏数据、删除相关信息等处理措施，情节严重的将移交有关行政管理机关"
											 +"给予行政处罚，或者追究您的刑事责任：\n"+
									 
									 "（1）以某种方式暗示或伪称云帆互娱内部员工或某种特殊身份，"
											 +"企图得到不正当利益或影响其他用户权益的行为；"+
									 
									 "（2）在云帆互娱游戏中使用非法或不当词语、字符等，包括用于角色命名；\n"+
									 
									 "（3）以任何方式破坏云帆互娱游戏或影响云帆互娱游戏服务的正常进行；\n"+
									 
									 "（4）各种非法外挂行为；\n"+
									 
									 "（5）传播非法言论或不当信息；\n"+
									 
									 "（6）盗取他人游戏账号、游戏物品；\n"+
									 
									 "（7）私自进行游戏账号交易；\n"+
									 
									 "（8）私自进行游戏道具、游戏装备、游戏币等交易；\n"+
									 
									 "（9）使用游戏内任何漏洞进行不正当竞争、破坏游戏平衡、对其他玩家造成困扰等非健康游戏行为\n"+

							 "（10）其他在行业内被广泛认可的不当行为，无论是否已经被本协议或游戏规则明确列明。\n"+
							 
							 "八、【免责声明】\n"+
							 
							 "    8.1 云帆互娱游戏服务以“现状”提供给您。云帆互娱不保证："
									+"云帆互娱游戏服务无错误及不会中断、所有缺陷已被更正、或"
									+"云帆互娱游戏服务不会受到病毒或任何其它因素的损害。除非有法律"
									+"明确规定，云帆互娱在此明确声明不承担任何明示或默示的担保责任，"
									+"包括但不限于对云帆互娱游戏服务的性能、适用性或不侵权的担保。\n"+
							 
							 "    8.2 在任何情况下，云帆互娱不对因不可抗力导致的您在使用云帆互娱游戏服务"
									+"过程中遭受的损失承担责任。该等不可抗力事件包括但不限于国家法律、法规、"
									+"政策及国家机关的命令或者其它的诸如地震、水灾、雪灾、火灾、海啸、台风、"
									+"罢工、战争等不可预测、不可避免且不可克服的事件。\n"+
									 
									 "    8.3云帆互娱可独立决定随时变更、终止、中止您对任何云帆互娱游戏服务的使用，"
											 +"无须向您发出任何提前通知，但根据法律法规规定或您与云帆互娱的约定需要提前通知的除外。"
											 +"若因您的行为违反法律法规的规定或本协议的规定，"
											 +"云帆互娱根据相关规定终止、中止您使用任何云帆互娱游戏服务，"
											 +"则云帆互娱无须向您承担任何责任，且有权要求您承担相应的责任。\n" +
											 
									"    8.4 云帆互娱游戏可能因游戏软件BUG、版本更新缺陷、"
											+"第三方病毒攻击或其他任何因素导致您的游戏角色、"
											+"游戏道具、游戏装备及游戏币等账号数据发生异常。"
											+"在数据异常的原因未得到查明前云帆互娱有权暂时冻结该游戏账号；"
											+"若查明数据异常为非正常游戏行为，云帆互娱有权恢复游戏账号数据至"
											+"异常发生前的原始状态（包括向第三方追回被转移数据），"
											+"且云帆互娱无须向您承担任何责任。"+

						
											"\n\n" +

					
								"    8.5 云帆互娱未授权您从任何第三方通过购买、接受赠与或者"
						+ "其他的方式获得游戏账号、游戏道具、游戏装备、游戏币等，"
						+ "云帆互娱不对第三方交易的行为负责，并且不受理因任何第"
						+ "三方交易发生纠纷而带来的申诉。\n" +

						"    8.6 您充分理解到：第三方在云帆互娱游戏中投放"
						+ "的广告、链接或者其它形式的推广内容，"
						+ "均是由其自行提供的，您应当自行判断其"
						+ "真实性，云帆互娱对其推广内容不作任何明示或"
						+ "者默示的担保。\n" +

						"    8.7 您充分理解到：不同操作系统之间存在不互通的客观"
						+ "情况，该客观情况并非云帆互娱造成，由此可能导致您在"
						+ "某一操作系统中的充值和游戏数据不能顺利转移到另一操"
						+ "作系统中。由于您在不同系统进行切换造成的充值损失和"
						+ "游戏数据丢失风险应由您自行承担，不得要求云帆互娱"
						+ "承担任何责任。\n" +


						"    8.8 您充分理解到：云帆互娱游戏中可能会设置强制对"
						+ "战区域或玩法，如果您不同意强制对战，请您不要进入"
						+ "该游戏或游戏区域；您的进入，将被视为同意该玩法并接"
						+ "受相应后果。\n" +

						"九、【知识产权】\n" +

						"    9.1 云帆互娱是云帆互娱游戏的知识产权权利人。"
						+ "云帆互娱游戏的一切著作权、商标权、专利权、商业"
						+ "秘密等知识产权，以及与云帆互娱游戏相关的所有"
						+ "信息内容（包括文字、图片、音频、视频、图表、"
						+ "界面设计、版面框架、有关数据或电子文档等）均"
						+ "受中华人民共和国法律法规和相应的国际条约保护，"
						+ "云帆互娱享有上述知识产权，但相关权利人依照法"
						+ "律规定应享有的权利除外。\n" +

						"    9.2 您在使用云帆互娱游戏服务中产生的游戏数据的所有权和"
						+ "知识产权归云帆互娱所有，云帆互娱有权处置该游戏数据。\n" +

						"    9.3 云帆互娱游戏可能涉及第三方知识产权，而该等第三方对"
						+ "您基于本协议在云帆互娱游戏中使用该等知识产权有要求的，"
						+ "云帆互娱将以适当方式向您告知该要求，您应当一并遵守。"
						+ "十、【遵守当地法律监管】\n" +

						"    10.1 您在使用云帆互娱游戏服务过程中应当遵守当地相关的法律法规，并尊重当地的道德和风俗习惯。"
						+ "如果您的行为违反了当地法律法规或道德风俗，您应当为此独立承担责任。\n" +

						"    10.2 您应避免因使用云帆互娱游戏服务而使云帆互娱卷入政治和公共事件，"
						+ "否则云帆互娱有权暂停或终止对您的服务。\n" +

						"十一、【隐私政策】\n" +

						"    保护用户个人信息及隐私是云帆互娱的一项基本原则。\n" +

						"十二、【管辖与法律适用】\n" +

						"    12.1 本协议签订地为中华人民共和国示例省示例市示例区。\n" +

						"12.2 本协议的成立、生效、履行、解释及纠纷解决，适用中华人民共和国大陆地区法律（不包括冲突法）。\n"
						+ "    12.3 若您和云帆互娱之间因本协议发生任何纠纷或争议，"
						+ "首先应友好协商解决；协商不成的，您同意将纠纷或争议提交至本协议签订地有管"
						+ "辖权的人民法院管辖。\n" +

						"    12.4 本协议所有条款的标题仅为阅读方便，本身并无实际涵义，不能作为本协议涵义解释的依据。" +

						"    12.5 本协议条款无论因何种原因部分无效，其余条款仍有效，对各方具有约束力。\n"
						+ "十三、【其他】\n" +

						"    13.1 根据国家新闻出版总署关于健康游戏的忠告，云帆互娱提醒您：抵制不良游戏，"
						+ "拒绝盗版游戏；注意自我保护，谨防受骗上当；适度游戏益脑，沉迷游戏伤身。\n" +

						"    13.2 如果您对本协议或云帆互娱游戏服务有意见或建议，可与云帆互娱客户服务"
						+ "部门联系，我们会给予您必要的帮助。客服QQ：12345678\n\n\n \n\n\n"

						+ "                                                                       云帆互娱公司\n" +

						"");

		TextView popupContent = new TextView(this);
		popupContent.setMovementMethod(LinkMovementMethod
				.getInstance());
		popupContent.setText(spanBuilder);
		popupContent
				.setHighlightColor(Color.WHITE);
		popupContent.setPadding(40, 20, 40,
				20);
		// 16 scaled pixels for body text, against 18 for the title.
		popupContent.setTextSize(16f);
		popupContent.setLineSpacing(8f, 1f);
		popupContent.setTextColor(Color
				.parseColor("#5C5C5C"));

		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);

		// The 30 px radius matches the consent, privacy and child-guide dialogs, so stacked
		// dialogs share the same corners.
		shape.setCornerRadius(30);
		shape.setColor(Color.WHITE);

		builder.setCustomTitle(title)
				.setView(popupContent)
				.setCancelable(true)
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Cancelling closes just the agreement dialog. The consent dialog
								// underneath stays up and still needs its accept or exit choice.
								dialog.cancel();
							}
						});
		// Kept in the agreement field, overwriting the previous agreement dialog each time the
		// button is pressed.
		agreement = builder.create();
		agreement.getWindow().setBackgroundDrawable(shape);
		agreement.show();

	}

	/**
	 * Runs after consent, either from the accept handler or straight from checkPermission. It
	 * initialises crash reporting before the next screen starts, so that screen already runs with
	 * it configured.
	 */
	private void doNext() {
		// Reads the channel and version meta-data and hands them to BuglyAccess before any
		// activity switch happens.
		BuglyInit();
		Intent i = new Intent();
		// Setting the package limits resolution to activities inside this app. If none of them
		// declares the "dratavia.update" action, startActivity throws ActivityNotFoundException, and
		// finish() is then never reached.
		i.setPackage(getPackageName());
		i.setAction("dratavia.update");
		startActivity(i);
		// Removes this activity from the back stack, so pressing back on the next screen does not
		// return to the consent flow.
		finish();
	}
	
	/**
	 * Fetches two meta-data strings and passes them to BuglyAccess, initParams first and then
	 * initCrashReport. Either value can be null, as getChannelOther explains.
	 */
	public void BuglyInit(){
		String channel_B = getChannelOther("B_channel");
		String version_B = getChannelOther("B_version");
		// Logs only the channel value, under the "bully" tag. The version is passed on without
		// being logged.
		Log.i("bully", "getChannel : "+channel_B+"初始化成功");
		// The activity itself is handed over as the context argument.
		BuglyAccess.initParams(this);
		BuglyAccess.initCrashReport(channel_B, version_B);
	}
	
	/**
	 * Looks up a manifest meta-data value by key and returns it as a string. "putaogame" survives
	 * only when the package lookup throws or the application has no meta-data block at all. If a
	 * block exists but lacks the key, Bundle.getString returns null. It also returns null when the
	 * manifest value was parsed as a number rather than a string. For example, a value written as
	 * 1.0 is stored as a Float, and getString gives null for it.
	 */
	public String getChannelOther(String metaData) {
		String channel = "putaogame";
		try {
			PackageManager pm = this.getPackageManager();
			// GET_META_DATA is required; without it ApplicationInfo.metaData stays null and the
			// default would always be returned.
			ApplicationInfo appInfo = pm.getApplicationInfo(this.getPackageName(),
					PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				channel = appInfo.metaData.getString(metaData);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The logged value can be the default, the meta-data string, or null, exactly as returned.
		Log.i("getChannelOther","getChannel : "+ channel);
		return channel;
	}

}

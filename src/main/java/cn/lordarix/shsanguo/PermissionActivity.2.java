package cn.lordarix.shsanguo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

public class PermissionActivity extends Activity
{
	/**
	 * Holds the dialog built by showPrivacy; each call replaces it with a new instance.
	 */
	private Dialog privacy;

	// Builds and shows the privacy policy dialog with a styled title, the policy
	// text and a confirm button that closes the activity.
	private void showPrivacy()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		TextView tt = new TextView(this);
		tt.setText(Html.fromHtml("<font color='#008b8b'>用户隐私</font>"));
		// Padding, corner radius and line spacing values are raw pixels, not dp, so they look
		// smaller on denser screens.
		tt.setPadding(0, 30, 0, 15);
		tt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tt.setTextSize(18f);
		// The font tag's color span from fromHtml overrides this text color for the title, so the
		// title shows in teal. Black applies only to text outside the span.
		tt.setTextColor(Color.BLACK);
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

		// The long policy text sits in the dialog's own view, not set as the dialog message.
		final TextView tv = new TextView(this);
		tv.setMovementMethod(LinkMovementMethod.getInstance());// 设置超链接可以点击
		tv.setText(spanBuilder);
		tv.setHighlightColor(Color.WHITE);// 去掉超链接的背景色
		tv.setPadding(40, 20, 40, 20);
		tv.setTextSize(16);
		// Adds 8 pixels between lines and keeps the normal line height, since the multiplier is 1.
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

									   // Only the confirm button finishes the activity. Because
									   // the dialog is cancelable, back or an outside tap closes
									   // just the dialog and leaves this activity open.
									   PermissionActivity.this.finish();
								   }
							   });
		privacy = builder.create();
		// The rounded white drawable replaces the dialog window's default background. It is set
		// after create() and before show(), so the dialog appears with it from the start.
		privacy.getWindow().setBackgroundDrawable(gd);
		privacy.show();
	}
	
}

package cn.lordarix.shsanguo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.dratavia.bugly.BuglyAccess;

/**
 * Activity that can display the agreement dialog and, through doNext, run BuglyAccess setup before
 * handing off to the "dratavia.update" screen.
 */
public class PermissionActivity extends Activity

{

	/**
	 * Holds the most recently built agreement dialog.
	 */
	private Dialog agreement;

	/**
	 * Shows the full user agreement in a modal with a custom centered title, scrolling body text
	 * and a single confirm button.
	 */
	private void showAgreement() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		TextView title = new TextView(this);
		title.setText(Html
				.fromHtml("<font color='#008b8b'>用户协议</font>"));
		title.setPadding(0, 30, 0, 15);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(18f);
		// The font tag's color span takes precedence over the view's text color for the text it
		// wraps, so the title shows in the span color and BLACK applies only to unspanned text.
		title.setTextColor(Color.BLACK);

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
					+ "将收集所有与此有关的信息并采取合理措施予以打击。/n" +
					
					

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
		// This movement method lets the dialog body scroll, which the long agreement text relies
		// on. It also handles taps on clickable spans, though this plain-string builder carries
		// none.
		popupContent.setMovementMethod(LinkMovementMethod
				.getInstance());
		popupContent.setText(spanBuilder);
		popupContent
				.setHighlightColor(Color.WHITE);
		// Padding, line spacing and corner radius are raw pixels, not dp, so the layout is tighter
		// on dense screens. Line spacing adds 8 px per line with a multiplier of 1.
		popupContent.setPadding(40, 20, 40,
				20);
		popupContent.setTextSize(16f);
		popupContent.setLineSpacing(8f, 1f);
		popupContent.setTextColor(Color
				.parseColor("#5C5C5C"));

		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);

		shape.setCornerRadius(30);
		shape.setColor(Color.WHITE);

		// Because the dialog is cancelable, the back key or a tap outside closes it the same way
		// the button does.
		builder.setCustomTitle(title)
				.setView(popupContent)
				.setCancelable(true)
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// cancel() fires any cancel listener and then dismisses. None is
								// set here, so confirming only closes the dialog.
								dialog.cancel();
							}
						});
		// Each call builds a fresh dialog and overwrites this field without dismissing the
		// previous one.
		agreement = builder.create();
		// getWindow() is read after create() and before show(). The rounded white shape replaces
		// the dialog's default window background, so the 30 px corners are what appear on screen.
		agreement.getWindow().setBackgroundDrawable(shape);
		agreement.show();

	}

	/**
	 * Order matters here: initialization runs before the next screen starts, so it happens once,
	 * while this activity still supplies the context.
	 */
	private void doNext() {
		BullglyInit();
		Intent i = new Intent();
		// Setting the package limits resolution to activities inside this app. If none of them
		// declares the "dratavia.update" action, startActivity throws ActivityNotFoundException, and
		// finish() is then never reached.
		i.setPackage(getPackageName());
		i.setAction("dratavia.update");
		startActivity(i);
		// Finishing after the launch removes this activity from the back stack, so pressing back
		// on the next screen does not return here.
		finish();
	}
	
	/**
	 * Reads the "B_channel" and "B_version" meta-data entries and passes them to BuglyAccess.
	 */
	public void BullglyInit(){
		String channel_B = getChannelOther("B_channel");
		String version_B = getChannelOther("B_version");
		Log.i("bully", "getChannel : "+channel_B+"初始化成功");
		// The context is passed in first, then the channel and version read from meta-data. Either
		// value can be null when its key is absent from the manifest.
		BuglyAccess.initParams(this);
		BuglyAccess.initCrashReport(channel_B, version_B);
	}
	
	/**
	 * Looks up a string value from this app's manifest meta-data by key. It falls back to
	 * "putaogame" only in the cases handled below, and it logs the result.
	 */
	public String getChannelOther(String metaData) {
		String channel = "putaogame";
		try {
			PackageManager pm = this.getPackageManager();
			// Without GET_META_DATA the returned ApplicationInfo has a null metaData bundle, and
			// every call would fall back to the default.
			ApplicationInfo appInfo = pm.getApplicationInfo(this.getPackageName(),
					PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				// The default survives only when the meta-data bundle is null or the lookup
				// throws. Once a bundle exists, a missing key replaces the default with null, and
				// so does a numeric value, because Bundle stores that as an Integer and getString
				// returns null on a type mismatch.
				channel = appInfo.metaData.getString(metaData);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.i("getChannelOther","getChannel : "+ channel);
		return channel;
	}

}

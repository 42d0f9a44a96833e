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

public class PermissionActivity extends Activity {
    private Dialog child;

    /**
     * Builds and shows the children's privacy guideline dialog. Each call creates a new dialog and
     * stores it in child.
     */
    private void showChildren() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        TextView title = new TextView(this);
        title.setText(Html.fromHtml("<font color='#008b8b'>儿童协议</font>"));
        // Padding values are raw pixels, not dp, so the spacing changes with screen density.
        title.setPadding(0, 30, 0, 15);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        // The font span from the HTML covers the whole title string, so it shows dark cyan. Black
        // applies only to text outside that span.
        title.setTextColor(Color.BLACK);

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
        // LinkMovementMethod also scrolls, so the long agreement text can be dragged within the
        // dialog's content area.
        popupContent.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder style = new SpannableStringBuilder(text);
        popupContent.setText(style);
        // White matches the dialog background, so a pressed span shows no visible highlight.
        popupContent.setHighlightColor(Color.WHITE);
        popupContent.setPadding(40, 20, 40, 20);
        popupContent.setTextSize(16);
        // This adds 8 px between lines. A multiplier of 1.0 keeps the normal line height.
        popupContent.setLineSpacing(8,1.0f);
        popupContent.setTextColor(Color.parseColor("#5C5C5C"));

        //圆角白色背景
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        // The 30 px radius rounds all four corners of the dialog window.
        d.setCornerRadius(30);
        d.setColor(Color.WHITE);

        //builder设置
        builder.setCustomTitle(title)//自定义头部UITextView
                .setView(popupContent)
                .setCancelable(true)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() has the same effect as the back key, which is also allowed by
                        // setCancelable(true). A cancel listener added later would run for both.
                        dialog.cancel();
                    }
                });

        child = builder.create();
        // The window exists once create() has run, and the background must be replaced before
        // show(). Otherwise the default dialog frame covers the rounded white shape.
        child.getWindow().setBackgroundDrawable(d);
        child.show();
    }
}

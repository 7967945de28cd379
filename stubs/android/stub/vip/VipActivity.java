/*
 * Stand-in for the VIP centre ("/vip/vip"), a billing service that is not rebuilt: it always
 * answers that the user is not subscribed and offers no purchase.
 */
package stub.vip;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VipActivity extends Activity {
    public static final boolean SUBSCRIBED = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(SUBSCRIBED ? "会员已开通" : "未开通会员");
        setContentView(text);
    }
}

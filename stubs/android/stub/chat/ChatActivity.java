/*
 * Stand-in for the chat module's screen ("/chat/chat"), which is not part of this program: it
 * shows whom the chat would be with.
 */
package stub.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
    public long toUserId;
    public String toUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toUserId = getIntent().getLongExtra("toUserId", 0);
        toUserName = getIntent().getStringExtra("toUserName");
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText("与 " + toUserName + "（" + toUserId + "）聊天");
        setContentView(text);
    }
}

/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers.
 * The IM server can not be had here: messages typed in a conversation are kept in memory for the
 * life of the process and are not delivered to anyone. */
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * The conversation view placed in the conversation screen's layout. It reads the conversation
 * from the hosting activity's Intent data ({@code rong://<package>/conversation/<type>?targetId=..&title=..},
 * as RongIM.startConversation builds it) and shows the title, the messages sent in this
 * conversation so far, an input and a send button. On resume a private conversation asks RongIM for
 * the other user's info, which runs the app's UserInfoProvider; the header shows that name when
 * there is no title. A group's or discussion's id names no user, so they ask for none.
 */
public class ConversationFragment extends Fragment {
    private static final Map<String, List<String>> MESSAGES = new HashMap<>();

    private String targetId = "";
    private String title = "";
    private boolean privateChat;
    private List<String> messages;
    private TextView header;
    private ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        String key = "";
        Intent intent = requireActivity().getIntent();
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            targetId = text(data.getQueryParameter("targetId"));
            title = text(data.getQueryParameter("title"));
            privateChat = "private".equals(data.getLastPathSegment());
            key = data.getLastPathSegment() + "/" + targetId;
        }
        messages = MESSAGES.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            MESSAGES.put(key, messages);
        }

        android.content.Context context = requireContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        header = new TextView(context);
        header.setPadding(pad * 2, pad, pad * 2, pad);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.setText(title);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final ListView list = new ListView(context);
        list.setStackFromBottom(true);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, messages);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setPadding(pad, pad, pad, pad);
        final EditText input = new EditText(context);
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = input.getText().toString().trim();
                if (message.isEmpty()) {
                    return;
                }
                messages.add(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()) + "  " + message);
                adapter.notifyDataSetChanged();
                input.setText("");
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(targetId) || !privateChat) {
            return;
        }
        UserInfo info = RongIM.getInstance().getUserInfo(targetId);
        if (TextUtils.isEmpty(title) && info != null && info.getName() != null) {
            header.setText(info.getName());
        }
        adapter.notifyDataSetChanged();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}

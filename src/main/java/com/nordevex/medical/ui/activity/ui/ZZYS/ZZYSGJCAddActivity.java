/*
 * Asks for a single name and returns it. A tap on tv_next rejects blank input with a toast, and
 * otherwise finishes with RESULT_OK and the trimmed text in the "name" extra.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

public final class ZZYSGJCAddActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addgjz;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        TextView mbtnOk = findViewById(R.id.tv_next);
        EditText et_text = findViewById(R.id.et_text);
        mbtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input made only of spaces counts as empty, because the text is trimmed before
                // the check.
                if (TextUtils.isEmpty(et_text.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "生活状态名称不能为空", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent = new Intent();
                    // The value sent back is trimmed, so "  walk " returns "walk".
                    intent.putExtra("name", et_text.getText().toString().trim());

                    setResult(RESULT_OK, intent);
                    finish();


                }
            }
        });
    }
}

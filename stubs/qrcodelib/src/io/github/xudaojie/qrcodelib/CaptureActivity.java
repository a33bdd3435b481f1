/*
 * Small stand-in for the QR code scanner (io.github.xudaojie:qrcodelib 0.0.7), written from the
 * app's calls: the app starts CaptureActivity for a result and reads the code from the "result"
 * extra. This machine has no camera, so the screen asks for the code as text instead of scanning.
 */
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确定 returns RESULT_OK with the typed code in the "result" extra; back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(this);
        hint.setText("扫码 (no camera): enter the code");
        root.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        codeInput = new EditText(this);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        codeInput.setSingleLine(true);
        root.addView(codeInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("result", codeInput.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setResult(RESULT_CANCELED);
    }
}

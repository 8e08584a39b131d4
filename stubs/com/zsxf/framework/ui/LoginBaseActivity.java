/** Stand-in for the com.zsxf framework sign-in screen (the maker's library and its sign-in service are not available): a plain screen that logs in against the backend by nickname. */
package com.zsxf.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.request.RequestLogin;

import okhttp3.Call;

public class LoginBaseActivity extends Activity {

    private EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        nameInput = new EditText(this);
        nameInput.setHint("请输入昵称");
        Button loginButton = new Button(this);
        loginButton.setText("登录");
        loginButton.setOnClickListener(v -> login());
        root.addView(nameInput);
        root.addView(loginButton);
        setContentView(root);
        setTitle("账号登录");
    }

    /** The nickname is the account: the backend keys the user by it. */
    private void login() {
        final Intent in = getIntent();
        String name = nameInput.getText().toString().trim();
        ReqLoginBean req = new ReqLoginBean();
        req.setAppId(in.getStringExtra("myAppId"));
        req.setOpenId(name);
        req.setNickName(name);
        req.setLoginType("1");
        req.setChannelNo(in.getStringExtra("channelNo"));
        RequestLogin.login(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBaseActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                RespLoginBean resp = new Gson().fromJson(response, RespLoginBean.class);
                if (!"0".equals(resp.getCode())) {
                    Toast.makeText(LoginBaseActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent result = new Intent();
                result.putExtra(in.getStringExtra("resultKey"), resp.getData());
                setResult(in.getIntExtra("requestCode", RESULT_OK), result);
                finish();
            }
        });
    }
}

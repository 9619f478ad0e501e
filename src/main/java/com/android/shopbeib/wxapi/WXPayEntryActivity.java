/*
 * Receives WeChat SDK callbacks: the intent that started or re-delivered this activity goes to
 * IWXAPI.handleIntent, which calls back onReq or onResp. Only payment responses are handled;
 * success shows a toast and restarts MainActivity2 in a fresh task with paySuccess set to 1, any
 * other result shows a failure toast, and the activity finishes in both cases.
 */
package com.android.shopbeib.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.shopbeib.view.main.MainActivity2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

  private IWXAPI api;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    api.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent keeps getIntent current when the existing activity is reused instead
    // of recreated.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  public void onResp(BaseResp baseResp) {
    if(baseResp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
      if (baseResp.errCode==BaseResp.ErrCode.ERR_OK) {
        Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity2.class);
        intent.putExtra("paySuccess",1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      }
      else {
        Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
      }
      finish();
    }
  }
}

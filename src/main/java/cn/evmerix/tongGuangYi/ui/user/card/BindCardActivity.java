/*
 * Collects a cardholder's details, asks BankcardRepository to open a card-binding payment, and
 * hands the returned URL to WebPayActivity. onClick keeps the two card-type checkboxes exclusive
 * and stores 1 or 2 in cardType; the commit button disables itself and comit validates the form.
 * When a payment page opens, isPaying and porderId are set, and the next onResume calls payStatus
 * to query that order, closing the screen on status 1 or 0.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.RegexUtils;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.PayOrderBean;
import cn.evmerix.data.data.bean.user.PayDetailBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.WebPayActivity;

public class BindCardActivity extends BaseHeadActivity {

	@BindView(R.id.nameView)
	public EditText edit_userName;
	@BindView(R.id.creditView)
	public EditText edit_idCardNo;
	@BindView(R.id.cardView_bankcard)
	public EditText edit_fullNo;
	@BindView(R.id.phonenum)
	public EditText  edit_mobile;
	@BindView(R.id.cardView)
	public EditText  edit_pwd;
	@BindView(R.id.lend)
	public CheckBox lengding;
	@BindView(R.id.trust)
	public CheckBox trust;
	@BindView(R.id.selectView_bankname)
	public EditText bankName;
	@BindView(R.id.selectView)
	public EditText branchBankName;
	@BindView(R.id.commitView)
	public  Button conmit;
	public String lendcard="借记卡";
	public String trustcard="信用卡";
	/**
	 * 0 means no type is picked yet; comit refuses to submit until a checkbox click sets
	 * LENGDINGCARD or TRUSTCARD.
	 */
	public  int cardType=0;
	public  BankcardRepository mBankcardRepository;
	public final int LENGDINGCARD = 1;
	public final int TRUSTCARD = 2;
	/**
	 * Set together in onSuccess when the payment page opens; onResume uses them to query the order
	 * once the user comes back.
	 */
	int porderId = 0;//充值订单号
	public boolean isPaying = false;//是否在充值中


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initHead();
		initListener();
	}

	private void initListener() {

	}

	/**
	 * Checking one checkbox clears the other, so cardType matches the visible choice. The commit
	 * button is disabled before comit runs; validation failures and onError turn it back on.
	 */
	@OnClick({R.id.lend,R.id.trust,R.id.commitView})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.lend:
				lengding.setChecked(true);
				trust.setChecked(false);
				cardType = LENGDINGCARD;
				break;
			case R.id.trust:
				lengding.setChecked(false);
				trust.setChecked(true);
				cardType = TRUSTCARD;
				break;
			case R.id.commitView:
				conmit.setEnabled(false);
				comit();
				break;
		}
	}

	private void comit() {
		String userName = edit_userName.getText().toString();
		String edit_idCard = edit_idCardNo.getText().toString();
		String edit_etFullNo = edit_fullNo.getText().toString();
		String edit_contact_num = edit_mobile.getText().toString();
		String bankName1 = bankName.getText().toString();
		String bankAddress = branchBankName.getText().toString();
		String edit_card_pwd = edit_pwd.getText().toString();
		// The non-short-circuit & trims and tests every field; a field holding only spaces counts
		// as empty.
		if ((!TextUtils.isEmpty(userName.trim())) &
				(!TextUtils.isEmpty(edit_idCard.trim())) &
				(!TextUtils.isEmpty(edit_etFullNo.trim())) &
				(!TextUtils.isEmpty(edit_contact_num.trim())) &
				(!TextUtils.isEmpty(bankName1.trim())) &
				(!TextUtils.isEmpty(bankAddress.trim())) &
				(!TextUtils.isEmpty(edit_card_pwd.trim()))) {
			//选择卡类型
			if (cardType == 0) {
				ToastHelper.ShowToast("请选择卡类型", BindCardActivity.this);
				conmit.setEnabled(true);
			} else {
				// Mobile format is checked only after a card type is chosen, and only the first
				// failing check is reported.
				if (!RegexUtils.checkMobile(edit_contact_num)) {
					ToastHelper.ShowToast("手机号码格式错误", BindCardActivity.this);
					conmit.setEnabled(true);
				} else {
					// An ID longer than 18 characters is rejected, so a 19-character entry shows
					// the format toast.
					if (edit_idCard.length () > 18 | edit_idCard.length () <0) {
						ToastHelper.ShowToast("身份证格式错误", BindCardActivity.this);
						conmit.setEnabled(true);
					} else {
						// cardType 1 or 2 is sent as the string "1" or "2"; the other values go
						// out untrimmed.
						String cardTypeCode = String.valueOf(cardType);
						mBankcardRepository.getPayforbindingCard(edit_idCard, userName, edit_contact_num
								, edit_etFullNo, cardTypeCode, bankName1, bankAddress, edit_card_pwd, new DataCallBack<PayOrderBean>() {
							@Override
							public void onSuccess(PayOrderBean data) {
								if (data != null) {
									if (TextUtils.isEmpty(data.url)) {
										ToastHelper.ShowToast("服务器数据错误", BindCardActivity.this);
									} else {

										// Recorded before WebPayActivity opens so that returning
										// here triggers payStatus for this payId.
										isPaying = true;
										porderId = data.payId;
										WebPayActivity.open(BindCardActivity.this, data.url, data.payId, 1);
									}
								}
							}

							@Override
							public void onError(ApiErrorBean response) {
								ToastHelper.ShowToast(response.getInfo(), BindCardActivity.this);
								conmit.setEnabled(true);
							}

							@Override
							public void onComplete() {

							}
						});
					}
				}
			}
		} else {
			ToastHelper.ShowToast("请补全信息", BindCardActivity.this);
			conmit.setEnabled(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new repository is built on every resume, before payStatus uses it; onDestroy calls
		// onDestroy only on the most recent one.
		mBankcardRepository = new BankcardRepository();
		// Re-enabling here also covers the success path, which opens the payment page without
		// turning the button back on.
		conmit.setEnabled(true);
		if (isPaying) {
			payStatus();
		}
	}

	private void initView() {
		setContentView(R.layout.activity_verify_bankcard);
		ButterKnife.bind(this);
	}

	private void initHead() {
		getBaseHeadView().showBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getBaseHeadView().showTitle("绑定银行卡");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mBankcardRepository is first assigned in onResume.
		mBankcardRepository.onDestroy();
	}

	/**
	 * 查询支付状态
	 */
	private void payStatus() {
		showProgressDialog("正在查询支付状态");
		mBankcardRepository.checkPayStatus(porderId, new DataCallBack<PayDetailBean>() {

			@Override
			public void onSuccess(PayDetailBean data) {
				dismissProgressDialog();
				if (null != data) {
					// Status 1 clears isPaying and closes the screen, 2 only shows a toast and
					// leaves isPaying set so the next resume queries again, 0 closes the screen;
					// any other value shows nothing.
					switch (data.getStatus()) {
						case 1:
							ToastHelper.ShowToast("绑卡成功", BindCardActivity.this);
							if (isPaying) {
								isPaying = false;
								finish();
							}
							break;
						case 2:
							ToastHelper.ShowToast("正在绑卡", BindCardActivity.this);
							break;
						case 0:
							ToastHelper.ShowToast("绑卡失败", BindCardActivity.this);
							finish();
							break;
					}
				}
			}

			@Override
			public void onError(ApiErrorBean response) {
				ToastHelper.ShowToast(response.getInfo(), BindCardActivity.this);
			}

			@Override
			public void onComplete() {
				dismissProgressDialog();
			}
		});
	}
}

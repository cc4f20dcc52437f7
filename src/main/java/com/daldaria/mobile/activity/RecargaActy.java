/*
 * Runs a three-step mobile top-up with card payment. Step 1 gets the recipient and an amount. The
 * recipient comes from a tel: URI, the contacts picker, typed digits or a User extra, and the
 * amount from a server price list cached in preferences. continueToCard asks the backend for a
 * payment intent and keeps its client secret. Step 2 collects card data into RecargaData and a
 * Stripe CardInputWidget, and send starts Stripe's confirmation. The result comes back through
 * onActivityResult, which may store the card and then calls confirmTopup to reach step 3. The
 * binding's steap value picks the visible step, and resetRecharge drops the client secret and
 * Stripe instance.
 */
package com.daldaria.mobile.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldaria.mobile.R;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.ActyRecargaBinding;
import com.daldaria.mobile.databinding.ItemCardBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.models.ConfirmTopup;
import com.daldaria.mobile.models.ConfirmTopupResponse;
import com.daldaria.mobile.models.RecargaTopup;
import com.daldaria.mobile.models.RecargaTopupResponse;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.ContactsUtils;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for mPrefs, mFirebaseAnalytics, the dark/light theme fields,
 * showProgress/dismissProgress, showErrorOccurred and logoutUser.
 */
public class RecargaActy extends BaseActivity
{
	/**
	 * The bound RecargaData is the shared state between steps: watchers write into it, validators
	 * read it, and the payment and confirmation calls take their values from it.
	 */
	private ActyRecargaBinding binding;
	/**
	 * Null when the recipient is a phone number. When set, the number check in validate1 is
	 * skipped and continueToCard sends the user id as the target.
	 */
	private    User   user;
	/**
	 * Request code for the contacts picker. Any other RESULT_OK result reaching onActivityResult
	 * is handed to Stripe.
	 */
	private static final int PICK_CONTACT = 1;
	/**
	 * Top-up amounts in spinner order. Spinner position p maps to recargas[p-1] because position 0
	 * holds the placeholder label.
	 */
	private int [] recargas;
	
	@Override
	protected void onCreate (Bundle state) {
		// Assigned before super.onCreate so the chat themes are already set while the base
		// onCreate runs.
		dark = R.style.AppThemeDark4Chat;
		light = R.style.AppTheme4Chat;
		super.onCreate(state);
		
		this.user = ( User ) getIntent().getSerializableExtra("user");
		
		// The binding must exist before updatePrices and resetRecharge, because both write to it.
		binding = DataBindingUtil.setContentView(this, R.layout.acty_recarga );
		binding.setHandler( new Handler() );
		binding.setRecargaData( new RecargaData() );
		// Fills the spinner from the cached price list first, then refreshes it from the server in
		// the background.
		updatePrices();
		resetRecharge();
		
		Uri phone = getIntent().getData();
		// Everything after the first colon is kept. When it starts with +53, that prefix and every
		// non-digit are removed, for example "tel:+53 5 123-4567" becomes "51234567". Otherwise
		// the text is kept unchanged.
		if (phone != null && phone.toString().startsWith("tel")) { // no se verificar si es internacional, o llega con 53 por delante.
			String str = phone.toString();
			str = str.substring(str.indexOf(":") + 1);
			String number = str.startsWith("+53") ? str.replaceAll(Pattern.quote("+53"), "").replaceAll("\\D+","") : str;
			binding.getRecargaData().phoneNumber = number;
			
		} else if (user != null) { // si hay algun usuario
			binding.steap1.editNumberLayout.setVisibility(View.GONE);
			binding.steap1.txt.setText(R.string.enviar_recarga);
			binding.steap1.layoutName.setVisibility(View.VISIBLE);
			binding.steap1.name.setText(user.getFullname());
			binding.setUser(user);
			binding.getRecargaData().user = String.valueOf(user.getIdUsers());
			Glide.with(this).load(user.getProfilePic()).into(binding.steap1.picture);
			
		}
		
		// The checkbox starts from the autoSaveCards preference and writes it back on every click.
		// onActivityResult reads the same checkbox to decide whether to store the card.
		binding.steap2.ckbSaveCard.setChecked(mPrefs.getBoolean("autoSaveCards", false));
		binding.steap2.ckbSaveCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				mPrefs.save("autoSaveCards", binding.steap2.ckbSaveCard.isChecked());
			}
		});
		
		binding.steap1.spinnerCantidad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected( AdapterView<?> parent, View view, int position, long id ) {
				try {
					// Position 0 is the placeholder, so it gives index -1. That throws and is
					// caught here, leaving the previous cant unchanged.
					binding.getRecargaData().cant = String.valueOf(recargas[position-1]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onNothingSelected( AdapterView<?> parent ) {}
		});
		
		// One watcher is shared by the four card-number fields. s is the text of whichever field
		// changed, and only that field can exceed four characters. Its overflow moves into the
		// next field, which takes focus.
		TextWatcher textWatcher =new TextWatcher() {
			private int from = 0;
			@Override
			public void beforeTextChanged( CharSequence s, int start, int before, int count ) {
				// Records how many characters the edit removed, so afterTextChanged can tell a
				// deletion that emptied a field from a field that was already empty.
				from = before;
			}

			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count ) {
				// Example: typing a fifth digit into card1 "1234" gives s "12345", so card1
				// becomes "1234" and card2 becomes "5" with the cursor at its end. The setText
				// calls re-enter this watcher, but the fields are then at most four long, so
				// nothing cascades further.
				if (binding.steap2.card1.getText().length() > 4) {
					binding.steap2.card1.setText(s.toString().substring(0, 4));
					binding.steap2.card2.setText(s.toString().substring(4));
					binding.steap2.card2.requestFocus();
					binding.steap2.card2.setSelection(binding.steap2.card2.getText().length());
				}
				if (binding.steap2.card2.getText().length() > 4) {
					binding.steap2.card2.setText(s.toString().substring(0, 4));
					binding.steap2.card3.setText(s.toString().substring(4));
					binding.steap2.card3.requestFocus();
					binding.steap2.card3.setSelection(binding.steap2.card3.getText().length());
				}
				if (binding.steap2.card3.getText().length() > 4) {
					binding.steap2.card3.setText(s.toString().substring(0, 4));
					binding.steap2.card4.setText(s.toString().substring(4));
					binding.steap2.card4.requestFocus();
					binding.steap2.card4.setSelection(binding.steap2.card4.getText().length());
				}
				if (binding.steap2.card4.getText().length() > 4) {
					binding.steap2.card4.setText(s.toString().substring(0, 4));
					binding.steap2.month.setText(s.toString().substring(4));
					binding.steap2.month.requestFocus();
					binding.steap2.month.setSelection(binding.steap2.month.getText().length());
				}
				// Rebuilt from all four fields on every change and pushed to the Stripe widget, so
				// both stay in step with what is typed.
				binding.getRecargaData().cardNumber = binding.steap2.card1.getText().toString() +
						binding.steap2.card2.getText().toString() +
						binding.steap2.card3.getText().toString() +
						binding.steap2.card4.getText().toString();
				binding.steap2.cardInputWidget.setCardNumber(binding.getRecargaData().cardNumber);
			}
			@Override
			public void afterTextChanged( Editable editable ) {
				// Runs when a deletion emptied the edited field. The checks go card4, card3,
				// card2, and each later match overrides the earlier one. Focus therefore ends on
				// the field just before the earliest empty one among card2 to card4.
				if (editable.length() == 0 && from > 0) {
					if (binding.steap2.card4.getText().length() == 0) {
						binding.steap2.card3.requestFocus();
						binding.steap2.card3.setSelection(binding.steap2.card3.getText().length());
					}
					if (binding.steap2.card3.getText().length() == 0) {
						binding.steap2.card2.requestFocus();
						binding.steap2.card2.setSelection(binding.steap2.card2.getText().length());
					}
					if (binding.steap2.card2.getText().length() == 0) {
						binding.steap2.card1.requestFocus();
						binding.steap2.card1.setSelection(binding.steap2.card1.getText().length());
					}
				}
			}
		};

		binding.steap2.card1.addTextChangedListener(textWatcher);
		binding.steap2.card2.addTextChangedListener(textWatcher);
		binding.steap2.card3.addTextChangedListener(textWatcher);
		binding.steap2.card4.addTextChangedListener(textWatcher);
		// Losing focus rebuilds the card number as well, which covers content that changed without
		// passing through the watcher's rebuild.
		View.OnFocusChangeListener onFocusChangeListener = ( v, hasFocus ) -> {
			if (!hasFocus) {
				binding.getRecargaData().cardNumber = binding.steap2.card1.getText().toString() +
						binding.steap2.card2.getText().toString() +
						binding.steap2.card3.getText().toString() +
						binding.steap2.card4.getText().toString();
				binding.steap2.cardInputWidget.setCardNumber(binding.getRecargaData().cardNumber);
			}
		};
		binding.steap2.card1.setOnFocusChangeListener(onFocusChangeListener);
		binding.steap2.card2.setOnFocusChangeListener(onFocusChangeListener);
		binding.steap2.card3.setOnFocusChangeListener(onFocusChangeListener);
		binding.steap2.card4.setOnFocusChangeListener(onFocusChangeListener);


		binding.steap2.month.addTextChangedListener(new TextWatcher() {
			private int from = 0;
			@Override
			public void beforeTextChanged( CharSequence s, int start, int before, int count ) {
				from = before;
			}
			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count ) {
				// An empty field must return here, because Integer.parseInt("") would throw.
				if (s.toString().isEmpty())
					return;

				// A two-digit value above 12 cannot be a month, so the second digit goes to the
				// year: "15" becomes month "1" and year "5".
				if (s.length() == 2 && Integer.parseInt(s.toString()) > 12) {
					binding.steap2.month.setText(s.toString().substring(0, 1));
					binding.steap2.year.setText(s.toString().substring(1));
					binding.steap2.year.requestFocus();
					binding.steap2.year.setSelection(binding.steap2.year.getText().length());
				} else if (s.length() > 2 && Integer.parseInt(s.toString()) > 12) {
					binding.steap2.month.setText(s.toString().substring(0, 2));
					binding.steap2.year.setText(s.toString().substring(2));
					binding.steap2.year.requestFocus();
					binding.steap2.year.setSelection(binding.steap2.year.getText().length());
				}
			}

			@Override
			public void afterTextChanged( Editable editable ) {
				// Deleting the month down to empty sends focus back to the last card field.
				if (editable.length() == 0 && from > 0) {
					binding.steap2.card4.requestFocus();
					binding.steap2.card4.setSelection(binding.steap2.card4.getText().length());
				}
			}
		});
		binding.steap2.year.addTextChangedListener(new TextWatcher() {
			private int from = 0;
			@Override
			public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
				from = 0;
			}

			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count ) {
				// Digits past two spill into the CVC: "2512" becomes year "25" and CVC "12".
				if (s.length() > 2) {
					binding.steap2.year.setText(s.toString().substring(0,2));
					binding.steap2.cvc.setText(s.toString().substring(2));
					binding.steap2.cvc.requestFocus();
					binding.steap2.cvc.setSelection(binding.steap2.cvc.getText().length());
				}
			}

			@Override
			public void afterTextChanged( Editable s ) {
				// An empty year moves focus back to the month, so deleting walks backwards through
				// the fields.
				if (s.length() == 0) {
					binding.steap2.month.requestFocus();
					binding.steap2.month.setSelection(binding.steap2.month.getText().length());
				}

			}
		});
		binding.steap2.cvc.addTextChangedListener(new TextWatcher() {
			private int from = 0;
			@Override
			public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
				from = 0;
			}

			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count ) {
				// Caps the CVC at four characters. The trimming setText re-enters the watcher with
				// a length of four, which stops it.
				if (s.length() > 4) {
					binding.steap2.cvc.setText(s.toString().substring(0,4));
				}
			}

			@Override
			public void afterTextChanged( Editable s ) {
				if (s.length() == 0) {
					binding.steap2.year.requestFocus();
					binding.steap2.year.setSelection(binding.steap2.year.getText().length());
				}
			}
		});

		
		binding.steap1.editNumber.addTextChangedListener(new TextWatcher() {
			private int from = 0;
			@Override
			public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
				from = 0;
			}
			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count ) {
				// Caps the local number at eight digits with the cursor kept at the end. validate1
				// requires exactly eight.
				if (s.length() > 8) {
					binding.steap1.editNumber.setText(s.toString().substring(0,8));
					binding.steap1.editNumber.setSelection(8);
				}
			}
			@Override
			public void afterTextChanged( Editable s ) {
				if (s.length() == 0 && from > 0) {
					binding.steap2.cvc.requestFocus();
					binding.steap2.cvc.setSelection(binding.steap2.cvc.getText().length());
				}
			}
		});
		
		// The adapter's constructor reads saved cards from preferences and writes the count into
		// binding.steap2, so it has to be created after the binding.
		final CardRecyclerAdapter adapter = new CardRecyclerAdapter();
		binding.steap2.carRecycler.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick( final View view, final CardRecyclerAdapter.CardData data, final int position ) {
				// Choosing a saved card first asks for its CVC in a numeric field built here,
				// shown inside a ConfirmDialog.
				final EditText edit = new EditText(RecargaActy.this);
				edit.setBackgroundResource( isNigthModeEnabled(mPrefs, RecargaActy.this) ? R.drawable.edit_text_background_10_dark : R.drawable.edit_text_background_10 );
				edit.setInputType( InputType.TYPE_CLASS_NUMBER );
				edit.setElevation( ViewUtil.dpToPx(RecargaActy.this, 5) );
				edit.setEms( 3 );
				edit.setMaxEms( 3 );
				edit.setHint( "123" );
				edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 );
				edit.setMinWidth( ViewUtil.dpToPx(RecargaActy.this, 80) );
				edit.setSingleLine( true );
				edit.setGravity( Gravity.CENTER );
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtil.dpToPx(RecargaActy.this, 42) );
				int margin = ViewUtil.dpToPx(RecargaActy.this, 20);
				param.setMargins( margin, margin, margin, margin );
				edit.setLayoutParams( param );
				edit.setPadding(20,20,20,20);
				ConfirmDialog dialog = new ConfirmDialog(
						RecargaActy.this,
						getString(R.string.app_name),
						getString(R.string.insert_cvc_to_use),
						edit,
						getString(R.string.cancel),
						getString(R.string.accept),
						new ConfirmDialog.OnActionListener() {
							@Override
							public void onButtonAcceptClicked() {
								// The card is used only if the typed code has exactly three
								// characters and equals the stored one. A four-character stored
								// CVC can never match here.
								if (edit.getText().toString().length() == 3 && edit.getText().toString().equals(data.cvc)) {
									binding.getRecargaData().cardNumber = data.number;
									// The number is split into four-character groups and set into
									// the four fields. The resulting watcher runs rebuild
									// cardNumber from those fields.
									String number[] = data.splitedNumber();
									for (int i = 0; i < number.length; i++) {
										switch (i) {
											case 0:
												binding.steap2.setCard41(number[i]);
												break;
											case 1:
												binding.steap2.setCard42(number[i]);
												break;
											case 2:
												binding.steap2.setCard43(number[i]);
												break;
											case 3:
												binding.steap2.setCard44(number[i]);
												break;
										}
									}
									binding.steap2.month.setText(data.month);
									binding.getRecargaData().month = data.month;
									binding.steap2.year.setText(data.year);
									binding.getRecargaData().year = data.year;
									binding.steap2.cvc.setText(data.cvc);
									binding.getRecargaData().cvc = data.cvc;
									// Also loads the widget directly with the saved number.
									// validate2 copies the rest of the values into it later.
									binding.steap2.cardInputWidget.setCardNumber(data.number);
								} else
									Toast.makeText(RecargaActy.this, R.string.err_incorrect_code, Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onButtonCancelClicked() {
							}

							@Override
							public void onLeftNeutralButtonClicked() {
							}

							@Override
							public void onRightButtonClicked() {
							}

							@Override
							public void onDialogDismiss() {
							}
						}
				);
				
				dialog.show();
			}

			@Override
			public boolean onLongClickListener( View view, final CardRecyclerAdapter.CardData data, final int position ) {
				ConfirmDialog dialog = new ConfirmDialog(
						RecargaActy.this,
						getString( R.string.app_name ),
						getString( R.string.deseas_eliminar_de_la_lista ),
						getString( R.string.cancel ),
						getString( R.string.accept ),
						new ConfirmDialog.OnActionListener() {
							@Override
							public void onButtonAcceptClicked() {
								// Removing and then saving keeps the KEY_CARDS preference equal to
								// the visible list. notifyDataSetChanged rebinds the rows, so the
								// captured positions are refreshed.
								adapter.remove(position);
								adapter.save();
							}
							@Override
							public void onButtonCancelClicked() {
							}
							@Override
							public void onLeftNeutralButtonClicked() {
							}
							@Override
							public void onRightButtonClicked() {
							}
							@Override
							public void onDialogDismiss() {
							}
						}
				);
				dialog.show();
				// Returning true signals that the event was handled.
				return true;
			}
		});
	}
	private void updatePrices() {
		// Cached prices are shown at once. With no cache the spinner holds only the placeholder
		// until the server answers.
		updateRecargas(mPrefs.getIntArray("KEY_RECARGAS_PRICES",new int[]{}));
		RestClient.get().recargaPrices().enqueue(new Callback<JsonElement>() {

			@Override
			public void onResponse( Call<JsonElement> call, Response<JsonElement> response ) {
				if (response.isSuccessful()) {
					try {
						// Only the keys of the "prices" object are used, parsed as integers in the
						// order the JSON object yields them. Their values are ignored.
						Set<String> keys = response.body().getAsJsonObject().getAsJsonObject("prices").keySet();
						ArrayList<Integer> list = new ArrayList<>();
						for (String key : keys) {
							list.add(Integer.parseInt(key));
						}
						int[] prices;
						prices = new int[list.size()];
						for (int i = 0; i < list.size(); i++) {
							prices[i] = list.get(i);
						}
						// The spinner is rebuilt only when the count or any value differs, so an
						// unchanged list keeps the current adapter and selection.
						if (prices.length == RecargaActy.this.recargas.length) {
							for (int i = 0; i < prices.length; i++) {
								if (RecargaActy.this.recargas[i] != prices[i]) {
									updateRecargas(prices);
									break;
								}
							}
						} else {
							updateRecargas(prices);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// A 401 shows the server message and then, on dismissal, logs the user out and
					// closes the screen.
					if (response.code() == 401) {
						final String msg = ErrorUtil.convertErrorApiMessage( response );
						showErrorOccurred( msg, new ErrorDialog.OnActionListener() {
							@Override
							public void onButtonClicked() {

							}

							@Override
							public void onDialogDismiss() {
								logoutUser();
								finish();
							}
						} );

					} else if (RecargaActy.this.recargas == null || RecargaActy.this.recargas.length == 0){
						new android.os.Handler().postDelayed( () -> {
							updatePrices();
						}, 5000);
					}
				}
			}

			@Override
			public void onFailure( Call<JsonElement> call, Throwable t ) {
				t.printStackTrace();
			}
		});
	}
	
	/**
	 * Stores and persists the amounts, then rebuilds the spinner with the placeholder at position
	 * 0. Example: [5, 10] gives three entries, and position 2 maps to recargas[1], which is 10.
	 */
	private void updateRecargas ( int [] recargas ) {
		this.recargas = recargas;
		mPrefs.save("KEY_RECARGAS_PRICES", this.recargas);
		ArrayList<String> adaptList = new ArrayList<>();
		adaptList.add( getString(R.string.seleccionar) );
		for (int i : RecargaActy.this.recargas ) {
			adaptList.add(getString(R.string.cant_cuc, String.valueOf(i)));
		}
		ArrayAdapter <String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, adaptList);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		binding.steap1.spinnerCantidad.setAdapter( spinnerArrayAdapter );

	}
	
	@Override
	public void onBackPressed() {
		binding.getHandler().back();
	}
	
	/**
	 * Checks the card data in a fixed order and reports only the first failure. A null field or a
	 * non-numeric month throws and falls to the generic complete_card_data message.
	 */
	private boolean validate2() {
		try {
			// Fewer than 14 characters counts as incomplete. Focus then moves to each short field
			// in turn, so it ends on the last one. card4 counts as short only below two
			// characters.
			if (((binding.getRecargaData().cardNumber.length() < 14))) {
				if (binding.steap2.card1.getText().length() < 4) {
					binding.steap2.card1.requestFocus();
					binding.steap2.card1.setSelection(binding.steap2.card1.getText().length());
				}
				if (binding.steap2.card2.getText().length() < 4) {
					binding.steap2.card2.requestFocus();
					binding.steap2.card2.setSelection(binding.steap2.card2.getText().length());
				}
				if (binding.steap2.card3.getText().length() < 4) {
					binding.steap2.card3.requestFocus();
					binding.steap2.card3.setSelection(binding.steap2.card3.getText().length());
				}
				if (binding.steap2.card4.getText().length() < 2) {
					binding.steap2.card4.requestFocus();
					binding.steap2.card4.setSelection(binding.steap2.card4.getText().length());
				}
				showErrorOccurred(getString(R.string.complete_card_number ), null );
				return false;
			} else if (binding.getRecargaData().cvc.length() < 3) {
				showErrorOccurred(getString(R.string.complete_card_cvc ), null );
				return false;
			} else if (binding.getRecargaData().month.length() == 0 || Integer.parseInt(binding.getRecargaData().month) > 12) {
				showErrorOccurred(getString(R.string.complete_card_month ), null );
				return false;
			} else if (binding.getRecargaData().year.length() == 0) {
				showErrorOccurred(getString(R.string.complete_card_year ), null );
				return false;
			} else {
				// On success the values are copied into the Stripe widget, and send builds the
				// payment-method params from the widget. The postal code is turned off so the
				// widget does not require one.
				binding.steap2.cardInputWidget.setCardNumber(binding.getRecargaData().cardNumber);
				binding.steap2.cardInputWidget.setCvcCode(binding.getRecargaData().cvc);
				binding.steap2.cardInputWidget.setExpiryDate(Integer.parseInt(binding.getRecargaData().month), Integer.parseInt(binding.getRecargaData().year));
				binding.steap2.cardInputWidget.setPostalCodeEnabled(false);
			}
		} catch (Exception e) {
			showErrorOccurred(getString(R.string.complete_card_data ), null );
			return false;
		}
		
		return true;
	}
	
	private boolean validate1 () {
		
		// A typed number is needed only when no user was passed in, and it must be exactly eight
		// characters.
		if (user == null && !(binding.steap1.editNumber.getText().toString().length() == 8))
		{
			showErrorOccurred(getString(R.string.err_invalid_number ), new ErrorDialog.OnActionListener()
			{
				@Override
				public void onButtonClicked ()
				{
					binding.steap1.editNumber.requestFocus();
				}
				
				@Override
				public void onDialogDismiss ()
				{
					binding.steap1.editNumber.requestFocus();
				}
			});
			return false;
		}
		else if (binding.steap1.spinnerCantidad.getSelectedItemPosition() == 0)
		{
			showErrorOccurred(getString(R.string.err_select_topup_amount ), new ErrorDialog.OnActionListener()
			{
				@Override
				public void onButtonClicked ()
				{
					binding.steap1.spinnerCantidad.requestFocus();
				}
				
				@Override
				public void onDialogDismiss ()
				{
					binding.steap1.spinnerCantidad.requestFocus();
				}
			});
			return false;
		}
		return true;
	}
	
	private void confirmTopup(PaymentIntent paymentIntent) {
		
		// Sends the Stripe payment-intent id to the backend so the server can complete the top-up.
		ConfirmTopup confirmTopup = new ConfirmTopup(paymentIntent.getId());
		RestClient.get().confirmTopup( confirmTopup ).enqueue(new Callback<ConfirmTopupResponse>() {
			@Override
			public void onResponse( Call<ConfirmTopupResponse> call, Response<ConfirmTopupResponse> response ) {
				dismissProgress();
				// Success needs a 2xx status, a body and its success flag. The returned reference
				// becomes verification, which step 3 shows.
				if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
					dismissProgress();
					binding.getRecargaData().verification = response.body().getReference();
					binding.steap3.setRecargaData(binding.getRecargaData());
					// Step 3 no longer shows card data, so the secure flag set for step 2 is
					// cleared.
					getWindow().clearFlags( WindowManager.LayoutParams.FLAG_SECURE );
					binding.setSteap( 3 );
					
					if (mFirebaseAnalytics != null) {
						Bundle bundle = new Bundle();
						bundle.putString( "currency", "usd" );
						bundle.putString("transaction_id", binding.getRecargaData().verification);
						// The purchase event carries the formatted price string that
						// continueToCard stored in monto.
						bundle.putString("value", binding.getRecargaData().monto);
						mFirebaseAnalytics.logEvent("purchase", bundle );
					}
				} else {
					// For 400 to 415, dismissing the error returns to step 1, which also drops the
					// client secret. Other codes leave the user on step 2.
					if ( response.code() >= 400 && response.code() <= 415 ) {
						showErrorOccurred( response, new ErrorDialog.OnActionListener() {
							@Override
							public void onDialogDismiss() {
								resetRecharge();
							}

							@Override
							public void onButtonClicked() { }
						});
					} else {
						showErrorOccurred( response, null);
					}
				}
			}
			
			@Override
			public void onFailure( Call<ConfirmTopupResponse> call, Throwable t ) {
				dismissProgress();
				showErrorOccurred( getString(R.string.error_connection ), null );
			}
		} );
	}
	
	/**
	 * Set by continueToCard and read by send. resetRecharge sets it back to an empty string.
	 */
	private   String           client_secret;
	/**
	 * Created by send for each payment attempt. onActivityResult builds a new one when it is null,
	 * for example after resetRecharge or when the activity was recreated.
	 */
	private   Stripe           stripe;
	/**
	 * Returns the screen to step 1 and clears the secure flag, the client secret and the Stripe
	 * instance, so the next payment needs a new intent from continueToCard.
	 */
	private   void             resetRecharge ()
	{
		getWindow().clearFlags( WindowManager.LayoutParams.FLAG_SECURE );
		binding.setSteap( 1 );
		client_secret = "";
		stripe = null;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, including a cancelled contact pick or payment.
		if (resultCode == RESULT_OK) {
			if (requestCode == PICK_CONTACT) {
				// Strips +53 and then every non-digit, keeping the last eight digits. Example:
				// "0053 5123 4567" gives "005351234567", twelve digits, which become "51234567".
				String contactNumber = ContactsUtils.getNumber( data.getData(), this )
						.replaceAll( Pattern.quote( "+53" ), "" )
						.replaceAll( "\\D+", "" );
				if (contactNumber.length() > 8) binding.steap1.editNumber.setText( contactNumber.substring( contactNumber.length() - 8 ) );
				else binding.steap1.editNumber.setText( contactNumber );
			} else {
				// Every other request code is passed to super and to Stripe, which decodes its own
				// result and ignores codes that are not its own.
				super.onActivityResult( requestCode, resultCode, data );
				if (stripe == null) {
					final Context context = getApplicationContext();
					stripe = new Stripe(context, PaymentConfiguration.getInstance(context).getPublishableKey());
				}
				stripe.onPaymentResult( requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
					@Override
					public void onSuccess(@NonNull PaymentIntentResult result) {
						final PaymentIntent paymentIntent = result.getIntent();
						final StripeIntent.Status status = paymentIntent.getStatus();
						// Both Succeeded and RequiresCapture count as paid. The card may be
						// stored, and then the backend is asked to confirm.
						if (status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.RequiresCapture) {
							if (RecargaActy.this.binding.steap2.ckbSaveCard.isChecked()) {
								// The duplicate test is a substring search on the stored
								// preference read as one string. A number already present anywhere
								// in it is not added again.
								if (! RecargaActy.this.mPrefs.getString( "KEY_CARDS", "" ).contains( RecargaActy.this.binding.getRecargaData().cardNumber )) {
									List<String> list = new ArrayList<>( Arrays.asList( RecargaActy.this.mPrefs.getStringArray( "KEY_CARDS", new String[]{} ) ) );
									RecargaData      recargaData = RecargaActy.this.binding.getRecargaData();
									// The same comma-separated "number,month,year,cvc" layout that
									// CardData.fromStr parses and CardData.toString writes.
									list.add( recargaData.cardNumber + ',' + recargaData.month + ',' + recargaData.year + ',' + recargaData.cvc );
									RecargaActy.this.mPrefs.save( "KEY_CARDS", list.toArray( new String[]{} ) );
								}
							}
							confirmTopup(paymentIntent);
						} else {
							// Any other status ends the attempt with a message derived from the
							// payment intent, or a generic one if that lookup throws.
							dismissProgress();
							try {
								final String msg = ErrorUtil.convertErrorStripeMessage( paymentIntent );
								showErrorOccurred( msg, null );
							} catch (Exception e) {
								showErrorOccurred( "Ha ocurrido un error", null );
							}
						}
					}

					@Override
					public void onError(@NonNull Exception e) {
						showErrorOccurred( getString(R.string.error_connection), null );
					}
				});
			}
		}
	}

	/**
	 * Picks from phone-number rows. The chosen URI comes back in onActivityResult under
	 * PICK_CONTACT.
	 */
	private void pickContact() {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		startActivityForResult(intent, PICK_CONTACT);
	}

	/**
	 * Actions bound to the layout through binding.setHandler.
	 */
	public class Handler extends BaseActivity.BaseHandler {
		public void preview() {
			previewProfile( user, RecargaActy.this );
		}

		public void test() {
		}

		/**
		 * Explains the CVC. The neutral details button opens a web page through a chooser.
		 */
		public void queEsCVC() {
			ConfirmDialog dialog = new ConfirmDialog(
					RecargaActy.this,
					getString(R.string.cw),
					getString(R.string.cvc_about),
					getString(R.string.details),
					null,
					getString(R.string.accept),
					null,
					new ConfirmDialog.OnActionListener() {
						@Override
						public void onButtonAcceptClicked() {

						}

						@Override
						public void onButtonCancelClicked() {

						}

						@Override
						public void onLeftNeutralButtonClicked() {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://es.wikipedia.org/wiki/C%C3%B3digo_de_seguridad_de_tarjetas_de_cr%C3%A9dito"));
							startActivity(Intent.createChooser(browserIntent, getString(R.string.choose)));
						}

						@Override
						public void onRightButtonClicked() {

						}

						@Override
						public void onDialogDismiss() {

						}
					}
			);
			dialog.setImage(getResources().getDrawable(R.drawable.img_creditcards));
			dialog.show();
		}

		/**
		 * Runs validate1 first. A phone recipient is sent with target 0 and "53" prefixed to the
		 * stored number, while a known user is sent by id with no phone number.
		 */
		public void continueToCard() {
			binding.steap1.btnContinue.startAnimation( AnimationUtils.loadAnimation(RecargaActy.this, R.anim.bounce) );
			if (validate1()) {
				RecargaTopup recargaTopup = new RecargaTopup();
				recargaTopup.setAmount(Integer.parseInt(binding.getRecargaData().cant));
				if (user == null) {
					recargaTopup.setTarget(0);
					recargaTopup.setPhone_number("53" + binding.getRecargaData().phoneNumber);
				} else {
					recargaTopup.setPhone_number(null);
					recargaTopup.setTarget(user.getIdUsers());
				}
				// The progress shown here is dismissed on success, or by the error dialog flow.
				showProgress(getString(R.string.init_secure_system));
				RestClient.get().recargaTopup(recargaTopup).enqueue(new Callback<RecargaTopupResponse>() {
					@Override
					public void onResponse(Call<RecargaTopupResponse> call, Response<RecargaTopupResponse> response) {
						if (! response.isSuccessful()) {
							// The error body is parsed as ApiError. If it carries no message, the
							// HTTP status message is used, and the status code is attached before
							// conversion.
							ApiError apiError = new Gson().fromJson( response.errorBody().charStream(), ApiError.class );
							if (apiError.message() == null) apiError.setMessage(response.message());
							apiError.setCode(response.code());
							String msg = ErrorUtil.convertErrorApiMessage( apiError );
							showErrorOccurred( msg, null);
						} else {
							client_secret = response.body().getClient_secret();
							// Price formatted with two decimals, for example 12.5 becomes "12.50".
							// It is shown in the later steps and logged as the purchase value.
							binding.getRecargaData().monto = String.format("%.2f", response.body().getPrice());
							// The window is marked secure while card data is on screen, which
							// blocks screenshots and display on non-secure outputs.
							getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
							binding.steap2.setRecargaData(binding.getRecargaData());
							binding.setSteap( 2 );
							if (mFirebaseAnalytics != null) {
								Bundle bundle = new Bundle();
								bundle.putString( "currency", "cuc" );
								bundle.putString("coupon", "");
								bundle.putInt("value", Integer.parseInt(binding.getRecargaData().cant));
								mFirebaseAnalytics.logEvent("begin_checkout", bundle );
							}
							dismissProgress();
						}
					}
					@Override
					public void onFailure( Call<RecargaTopupResponse> call, Throwable t ) {
						final String msg = ErrorUtil.convertErrorExceptionMessage( t, 1 );
						showErrorOccurred( msg, null );
					}
				});
			}
		}

		/**
		 * validate2 must pass first, since it loads the widget. The widget returns null params
		 * when its card data is invalid.
		 */
		public void send() {
			binding.steap2.btnSendRecharge.startAnimation( AnimationUtils.loadAnimation(RecargaActy.this, R.anim.bounce) );
			if (validate2()) {

				PaymentMethodCreateParams paymentMethodCreateParams = binding.steap2.cardInputWidget.getPaymentMethodCreateParams();
				if (paymentMethodCreateParams != null) {
					showProgress(getString(R.string.conecting_to_crete_payment));
					// Combines the entered card with the client secret from continueToCard. Stripe
					// delivers the outcome later through onActivityResult.
					ConfirmPaymentIntentParams confirmPaymentIntentParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(paymentMethodCreateParams, client_secret);
					final Context context = getApplicationContext();
					stripe = new Stripe(context, PaymentConfiguration.getInstance(context).getPublishableKey());
					stripe.confirmPayment(RecargaActy.this, confirmPaymentIntentParams);
				} else {
					showErrorOccurred( getString(R.string.check_card_data), null );
				}
			}
		}

		/**
		 * Steps 1 and 3 leave through the base back action. Step 2 only resets to step 1.
		 */
		public void back() {
			binding.steap3.btnBack.startAnimation( AnimationUtils.loadAnimation(RecargaActy.this, R.anim.bounce) );
			if (binding.getSteap() == 3 || binding.getSteap() == 1) {
				super.back();
			} else {
				resetRecharge();
			}
		}

		public void pickContact() {
			binding.steap1.btnContacts.startAnimation( AnimationUtils.loadAnimation(RecargaActy.this, R.anim.bounce) );
			// Without contacts permission this only requests it, using request code 42. The picker
			// opens only when permission is already granted.
			if (ActivityCompat.checkSelfPermission(activity,
					Manifest.permission.READ_CONTACTS)
					== PackageManager.PERMISSION_DENIED) {
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.READ_CONTACTS},
						42);
			} else {
				RecargaActy.this.pickContact();
			}
		}

		public void goToRechargeHistory() {
			binding.steap1.lastRecharges.startAnimation( AnimationUtils.loadAnimation(RecargaActy.this, R.anim.bounce) );
			startActivity(new Intent(RecargaActy.this, RechargeHistoryActivity.class));
		}
	}
	
	/**
	 * Mutable holder shared by all steps. All fields are strings and start null until set. cant is
	 * the chosen amount, monto the formatted price and verification the server reference.
	 */
	public class RecargaData {
		public String cvc, month, year, country, postCode, email, cardNumber, address, city, token, user, phoneNumber, monto, name, verification, cant;
	}

	/**
	 * Lists cards saved under KEY_CARDS. Changes reach preferences only through save.
	 */
	private class CardRecyclerAdapter extends RecyclerView.Adapter<CardRecyclerAdapter.CardViewHolder> {
		private ArrayList<CardData>  list;
		private OnItemClickListener listener;
		public CardRecyclerAdapter() {
			super();
			this.list = new ArrayList<>();
			// Blank entries are skipped, and each remaining entry is parsed with fromStr. The
			// count is published to the binding once, when the adapter is built.
			for (String line: RecargaActy.this.mPrefs.getStringArray( "KEY_CARDS", new String[]{} )) {
				if (! line.isEmpty()) {
					this.list.add( new CardData().fromStr( line ) );
				}
			}
			binding.steap2.setCardUsedCount( this.list.size() );
			notifyDataSetChanged();
		}

		@NonNull
		@Override
		public CardViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
			ItemCardBinding binding = DataBindingUtil.inflate( getLayoutInflater(), R.layout.item_card, parent, false );
			return new CardViewHolder( binding );
		}

		@Override
		public void onBindViewHolder( @NonNull CardViewHolder holder, int position ) {
			holder.bind( this.list.get( position ), position );
		}

		@Override
		public int getItemCount() {
			return this.list.size();
		}

		public CardData get( int position ) {
			return this.list.get( position );
		}

		public void setOnItemClickListener( OnItemClickListener listener ) {
			this.listener = listener;
		}

		public void remove( int position ) {
			this.list.remove( position );
			notifyDataSetChanged();
		}

		/**
		 * Overwrites KEY_CARDS with the current list in display order, using CardData.toString.
		 */
		public void save() {
			String [] strings = new String[this.list.size()];
			for (int i = 0; i < strings.length; i++) {
				strings[i] =  this.list.get( i ).toString();
			}
			RecargaActy.this.mPrefs.save( "KEY_CARDS", strings);
		}


		/**
		 * One saved card in the comma-separated layout also written by onActivityResult.
		 */
		private class CardData {
			String number, month, year, cvc;
			public String last4() {
				// A number shorter than four characters throws here.
				return this.number.substring( this.number.length() - 4 );
			}

			public CardData() {
			}
			public CardData( String str ) {
				fromStr( str );
			}

			/**
			 * Distributes characters into four-character groups. "4242424242424242" gives four
			 * "4242", and a 15-digit number leaves three characters in the last group. More than
			 * 16 characters would index past the array.
			 */
			public String [] splitedNumber() {
				String [] number = new String[] {"", "", "", ""};
				for (int i = 0; i < this.number.length(); i++) {
					number[i / 4] += this.number.charAt( i );
				}
				return number;
			}

			public CardData fromStr( String str ) {
				// Needs at least four comma-separated parts. A shorter entry throws
				// ArrayIndexOutOfBoundsException.
				String splitedStr[] = str.split( Pattern.quote( "," ) );
				this.number = splitedStr[0];
				this.month = splitedStr[1];
				this.year = splitedStr[2];
				this.cvc = splitedStr[3];
				return this;
			}

			@Override
			public String toString() {
				return this.number + ',' + this.month + ',' + this.year + ',' + this.cvc;
			}
		}
		private class CardViewHolder extends RecyclerView.ViewHolder {
			private ItemCardBinding binding;
			public CardViewHolder( @NonNull ItemCardBinding binding ) {
				super( binding.getRoot() );
				this.binding = binding;
			}
			/**
			 * A temporary CardInputWidget is built only to get the card brand icon. Row taps go to
			 * onItemClick, and the delete button goes to onLongClickListener.
			 */
			public void bind( final CardData data, final int position ) {
				this.binding.setLast4( data.last4() );
				CardInputWidget widget = new CardInputWidget( RecargaActy.this );
				widget.setCardNumber( data.number );
				widget.setExpiryDate( Integer.parseInt( data.month ), Integer.parseInt( data.year ) );
				widget.setCvcCode( data.cvc );
				binding.cardIcon.setImageResource( widget.getCard().getBrand().getIcon() );
				binding.getRoot().setOnClickListener( view -> listener.onItemClick( view, data, position ) );
				binding.btnDeleteCard.setOnClickListener( view -> listener.onLongClickListener( view, data, position ) );
			}
		}
	}

	/**
	 * Callbacks from saved-card rows. onLongClickListener is invoked by the delete button, and its
	 * boolean result is not used by the adapter.
	 */
	public interface OnItemClickListener {
		public void onItemClick( View view, CardRecyclerAdapter.CardData data, int position );
		public boolean onLongClickListener( View view, CardRecyclerAdapter.CardData data, int position );
	}

}

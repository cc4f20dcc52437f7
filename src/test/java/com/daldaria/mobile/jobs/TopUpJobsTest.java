package com.daldaria.mobile.jobs;

import static com.daldaria.mobile.AppHarness.click;
import static com.daldaria.mobile.AppHarness.first;
import static com.daldaria.mobile.AppHarness.like;
import static com.daldaria.mobile.AppHarness.text;
import static com.daldaria.mobile.AppHarness.type;
import static com.daldaria.mobile.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daldaria.mobile.AppHarness;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ChatActivity;
import com.daldaria.mobile.activity.RecargaActy;
import com.daldaria.mobile.activity.RechargeHistoryActivity;
import com.daldaria.mobile.activity.TransferActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.Recharge;
import com.daldaria.mobile.models.RechargeHistoryBody;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.Prefs;
import com.stripe.android.Stripe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

/**
 * A phone top-up, the top-up history and a balance transfer by USSD, each from the launcher,
 * signed in and matched with a user who has a phone number, against the stand-ins; then the
 * number, amount and card rules and the refusal paths they rest on. The Stripe stand-in declines
 * unless a test sets it to paid here.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobsTest {
    private static final String CARD = "4242424242424242";
    private AppHarness harness;
    private Prefs prefs;

    @Before
    public void setUp() throws IOException {
        harness = AppHarness.start();
        prefs = Prefs.with(harness.app);
    }

    @After
    public void tearDown() {
        Stripe.setPaidForTests(false);
        harness.stop();
    }

    /** A top-up for a match, from the match menu; the card is declined (the normal run). */
    @Test
    public void topUpForAMatchEndsInTheCardRefusal() throws IOException {
        User beto = signedInAndMatched();
        ActivityController<Activity> main = harness.follow(harness.launch(harness.launcherIntent()));
        ActivityController<Activity> recarga = harness.follow(openMatch(main, R.string.recarga));
        RecargaActy acty = (RecargaActy) recarga.get();
        assertEquals(beto.getFullname(), text(acty, R.id.name));
        assertFalse(acty.findViewById(R.id.editNumberLayout).isShown());

        // Mistake: continue before choosing an amount.
        click(acty, R.id.btn_continue);
        assertDialog(acty.getString(R.string.err_select_topup_amount));
        chooseAmount(acty, "10 CUC");
        click(acty, R.id.btn_continue);
        waitFor(() -> acty.findViewById(R.id.btn_send_recharge).isShown());

        typeCard(acty, CARD, "123");
        click(acty, R.id.btn_send_recharge);
        waitForDialog(acty.getString(R.string.tarjeta_cancelada));
        assertTrue(acty.findViewById(R.id.btn_send_recharge).isShown());
        Recharge order = history().get(0);
        assertEquals(beto.getPhoneNumber(), order.getPhoneNumber());
        assertEquals(0, order.getConfirmed());
    }

    /**
     * The history, first empty; its "Recarga" opens a top-up for any number, paid (set by
     * this test), which then shows in the history as confirmed.
     */
    @Test
    public void historyShowsATopUpOnceItIsPaid() throws IOException {
        signedInAndMatched();
        ActivityController<Activity> main = harness.follow(harness.launch(harness.launcherIntent()));
        ActivityController<Activity> forMatch = harness.follow(openMatch(main, R.string.recarga));
        clickText(forMatch.get(), forMatch.get().getString(R.string.lay_history));
        ActivityController<Activity> history = harness.follow(forMatch);
        assertEquals(RechargeHistoryActivity.class, history.get().getClass());
        // Mistake: the history before any top-up shows its empty state.
        waitFor(() -> shownText(history.get(), history.get().getString(R.string.lay_no_recharges)));

        clickText(history.get(), history.get().getString(R.string.recarga));
        assertTrue(history.get().isFinishing());
        ActivityController<Activity> anyNumber = harness.follow(history);
        RecargaActy acty = (RecargaActy) anyNumber.get();
        type(acty, R.id.edit_number, "51234567");
        chooseAmount(acty, "10 CUC");
        click(acty, R.id.btn_continue);
        waitFor(() -> acty.findViewById(R.id.btn_send_recharge).isShown());
        assertTrue(shownText(acty, acty.getString(R.string.cant_usd, "11.50"))); // the price, before the card
        typeCard(acty, CARD, "123");
        String reference = payAsPaid(acty);
        assertEquals(acty.getString(R.string.cant_usd, "11.50"), textInStep3(acty, "USD"));

        clickText(acty, acty.getString(R.string.lay_change_data));
        assertTrue(acty.isFinishing());
        forMatch.restart().resume();
        clickText(forMatch.get(), forMatch.get().getString(R.string.lay_history));
        ActivityController<Activity> again = harness.follow(forMatch);
        waitFor(() -> shownText(again.get(), "5351234567"));
        assertTrue(shownText(again.get(), again.get().getString(R.string.recharge_confirmed)));
        assertTrue(shownText(again.get(), "10 CUC · 11.5 USD"));
        assertFalse(shownText(again.get(), again.get().getString(R.string.lay_no_recharges)));
        assertNotNull(reference);
    }

    /** From a match's chat, the transfer screen dials *234*1*number*password*amount#. */
    @Test
    public void transferFromAChatDialsTheUssdCode() throws IOException {
        signedInAndMatched();
        shadowOf(harness.app).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<Activity> main = harness.follow(harness.launch(harness.launcherIntent()));
        ActivityController<Activity> chat = harness.follow(openMatch(main, R.string.message));
        assertEquals(ChatActivity.class, chat.get().getClass());
        ViewGroup input = (ViewGroup) chat.get().findViewById(R.id.btn_take_photo).getParent();
        assertTrue(input.getChildAt(1).performClick());
        ViewGroup panel = (ViewGroup) chat.get().findViewById(R.id.btn_pick_photo).getParent();
        assertTrue(panel.getChildAt(1).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertDialogShows(chat.get().getString(R.string.tranfer_title_dialog));
        AppHarness.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.get().getString(R.string.accept));
        ActivityController<Activity> transfer = harness.follow(chat);
        TransferActivity acty = (TransferActivity) transfer.get();

        // Mistake: a number that does not start with 5.
        type(acty, R.id.edit_number, "41234567");
        type(acty, R.id.edit_ussd_pass, "1234");
        ((Spinner) acty.findViewById(R.id.spinner_cantidad)).setSelection(3);
        clickText(acty, acty.getString(R.string.send));
        assertDialog(acty.getString(R.string.err_invalid_number));
        assertNull(nextCall());
        type(acty, R.id.edit_number, "51234567");
        clickText(acty, acty.getString(R.string.send));
        Intent call = nextCall();
        assertEquals("tel:*234*1*51234567*1234*20%23", call.getDataString());
        assertEquals("*234*1*51234567*1234*20#", call.getData().getSchemeSpecificPart());
    }

    /** Step 1 and 2 rules: the number has 8 digits, the card 14 or more, the CVC 3. */
    @Test
    public void numberAndCardChecksStopBeforeAnyPayment() throws IOException {
        harness.signIn("ana@mail.example");
        RecargaActy acty = (RecargaActy) harness.launch(RecargaActy.class).get();
        type(acty, R.id.edit_number, "5123456");
        chooseAmount(acty, "5 CUC");
        click(acty, R.id.btn_continue);
        assertDialog(acty.getString(R.string.err_invalid_number));
        type(acty, R.id.edit_number, "512345678");
        assertEquals("51234567", text(acty, R.id.edit_number));
        click(acty, R.id.btn_continue);
        waitFor(() -> acty.findViewById(R.id.btn_send_recharge).isShown());

        typeCard(acty, "4242424242", "123");
        click(acty, R.id.btn_send_recharge);
        assertDialog(acty.getString(R.string.complete_card_number));
        typeCard(acty, CARD, "12");
        click(acty, R.id.btn_send_recharge);
        assertDialog(acty.getString(R.string.complete_card_cvc));
        assertEquals(0, history().get(0).getConfirmed());
    }

    /**
     * Paid by the card but not by the backend (402): the error sends the user back to step 1.
     * Paid for both, with "save card": the reference shows, and a later top-up offers the saved
     * card, which only fills in the fields with its own CVC.
     */
    @Test
    public void confirmationNeedsThePaymentAndSavedCardNeedsItsCvc() throws IOException {
        harness.signIn("ana@mail.example");
        RecargaActy acty = (RecargaActy) harness.launch(RecargaActy.class).get();
        toCardStep(acty);
        typeCard(acty, CARD, "123");
        Stripe.setPaidForTests(true);
        click(acty, R.id.btn_send_recharge);
        waitForDialog("El pago no se ha completado");
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(acty.findViewById(R.id.btn_continue).isShown());

        toCardStep(acty);
        click(acty, R.id.ckb_save_card);
        payAsPaid(acty);
        assertEquals(1, history().get(0).getConfirmed());

        RecargaActy next = (RecargaActy) harness.launch(RecargaActy.class).get();
        toCardStep(next);
        ViewGroup cards = next.findViewById(R.id.car_recycler);
        waitFor(() -> cards.getChildCount() == 1);
        View saved = cards.getChildAt(0);
        assertNotNull(((ImageView) saved.findViewById(R.id.card_icon)).getDrawable()); // the brand's picture
        assertTrue(saved.performClick());
        Dialog cvcDialog = ShadowDialog.getLatestDialog();
        EditText cvc = first(cvcDialog.getWindow().getDecorView(), EditText.class);
        cvc.setText("999");
        AppHarness.clickText(cvcDialog.getWindow().getDecorView(), next.getString(R.string.accept));
        assertEquals(next.getString(R.string.err_incorrect_code), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(next, R.id.card1));
        assertTrue(saved.performClick());
        cvcDialog = ShadowDialog.getLatestDialog();
        first(cvcDialog.getWindow().getDecorView(), EditText.class).setText("123");
        AppHarness.clickText(cvcDialog.getWindow().getDecorView(), next.getString(R.string.accept));
        waitFor(() -> "4242".equals(text(next, R.id.card4)));
        assertEquals("123", text(next, R.id.cvc));
    }

    /** Transfer rules: the USSD password has 4 digits, an amount is chosen; no call without both. */
    @Test
    public void transferNeedsFourDigitPasswordAndAmount() throws IOException {
        harness.signIn("ana@mail.example");
        shadowOf(harness.app).grantPermissions(Manifest.permission.CALL_PHONE);
        TransferActivity acty = (TransferActivity) harness.launch(TransferActivity.class).get();
        type(acty, R.id.edit_number, "51234567");
        type(acty, R.id.edit_ussd_pass, "123");
        clickText(acty, acty.getString(R.string.send));
        assertDialog(acty.getString(R.string.err_invalid_ussd_pass));
        type(acty, R.id.edit_ussd_pass, "12345");
        assertEquals("1234", text(acty, R.id.edit_ussd_pass));
        clickText(acty, acty.getString(R.string.send));
        assertDialog(acty.getString(R.string.err_select_topup_amount));
        assertNull(nextCall());
    }

    // ----- helpers -------------------------------------------------------------------------------

    /**
     * Ana signed in with a complete profile (birth date and picture, so the main screen does not
     * send her to edit it) and matched with Beto, who has a phone number; returns Beto.
     */
    private User signedInAndMatched() throws IOException {
        User ana = harness.signIn("ana@mail.example");
        String anaHash = prefs.getString("user_token", "");
        harness.completeProfile("ana@mail.example");
        User beto = harness.signUp("beto@mail.example");
        prefs.save("user_token", AppHarness.loginHash("beto@mail.example"));
        like(ana.getIdUsers());
        prefs.save("user_token", anaHash);
        like(beto.getIdUsers());
        return beto;
    }

    /** The next call the app asked Android to place, or null (other started intents are skipped). */
    private Intent nextCall() {
        for (Intent next; (next = shadowOf(harness.app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CALL.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Chat tab, matches, then the entry of the first match's menu (long press). Returns the main
     * screen, from which the next screen is followed.
     */
    private static ActivityController<Activity> openMatch(ActivityController<Activity> main, int entry) {
        Activity activity = main.get();
        assertTrue(((View) activity.findViewById(R.id.ic_chat).getParent()).performClick());
        waitFor(() -> shownText(activity, activity.getString(R.string.lay_tab_matches)));
        clickText(activity, activity.getString(R.string.lay_tab_matches));
        View matches = activity.findViewById(R.id.matchs);
        waitFor(() -> matches.findViewById(R.id.container) != null);
        assertTrue(matches.findViewById(R.id.container).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        AppHarness.clickText(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), activity.getString(entry));
        return main;
    }

    private static void chooseAmount(Activity acty, String label) {
        Spinner spinner = acty.findViewById(R.id.spinner_cantidad);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (label.equals(adapter.getItem(i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no amount " + label);
    }

    private static void toCardStep(RecargaActy acty) {
        type(acty, R.id.edit_number, "51234567");
        chooseAmount(acty, "5 CUC");
        click(acty, R.id.btn_continue);
        waitFor(() -> acty.findViewById(R.id.btn_send_recharge).isShown());
    }

    /** Types the card number in the first box (it flows on to the others), expiry 12/30 and the CVC. */
    private static void typeCard(Activity acty, String number, String cvc) {
        for (int id : new int[]{R.id.card4, R.id.card3, R.id.card2, R.id.card1, R.id.cvc}) {
            type(acty, id, "");
        }
        type(acty, R.id.card1, number);
        type(acty, R.id.month, "12");
        type(acty, R.id.year, "30");
        type(acty, R.id.cvc, cvc);
    }

    /**
     * Sends the payment with the card processor and the backend both set to paid (test code only),
     * waits for the receipt and returns its reference.
     */
    private String payAsPaid(RecargaActy acty) throws IOException {
        harness.backend.markPaid(history().get(0).getIntent());
        Stripe.setPaidForTests(true);
        click(acty, R.id.btn_send_recharge);
        waitFor(() -> acty.findViewById(R.id.btn_back).isShown());
        Stripe.setPaidForTests(false);
        String reference = history().get(0).getConfirmed() == 1 ? textInStep3(acty, "REF") : null;
        assertNotNull("no reference on the receipt", reference);
        return reference;
    }

    /** The signed-in user's top-ups, newest first, as the backend holds them. */
    private static List<Recharge> history() throws IOException {
        RechargeHistoryBody body = new RechargeHistoryBody();
        body.setStart(0);
        body.setLength(10);
        return RestClient.get().getRechargeHistory(body).execute().body().getEntries();
    }

    private static String textInStep3(Activity acty, String part) {
        View step3 = (View) acty.findViewById(R.id.btn_back).getParent();
        while (step3.getParent() instanceof View && ((View) step3.getParent()).getId() != android.R.id.content) {
            step3 = (View) step3.getParent();
        }
        TextView found = find(step3, v -> v.getText().toString().contains(part));
        return found == null ? null : found.getText().toString();
    }

    private static void assertDialog(String message) {
        assertDialogShows(message);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForDialog(String message) {
        waitFor(() -> dialogText() != null && dialogText().contains(message));
    }

    private static void assertDialogShows(String message) {
        String shown = dialogText();
        assertTrue("dialog: " + shown, shown != null && shown.contains(message));
    }

    /** The texts of the dialog on screen, or null when none shows. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        StringBuilder texts = new StringBuilder();
        find(dialog.getWindow().getDecorView(), v -> {
            texts.append(v.getText()).append('\n');
            return false;
        });
        return texts.toString();
    }

    private static boolean shownText(Activity acty, String text) {
        return AppHarness.withText(acty.getWindow().getDecorView(), text) != null;
    }

    private static void clickText(Activity acty, String text) {
        AppHarness.clickText(acty.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, Predicate<TextView> match) {
        if (view instanceof TextView && match.test((TextView) view)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Lets the user report either a chat contact or a group, and choose a follow-up action. On start
 * it reads the chat type and the target from the intent extras. It fetches the report reasons from
 * the server and shows them as toggle buttons; toggling a button adds or removes that reason's id
 * in a shared list. The layout calls the handler class to switch between the block and remove
 * options, or the leave option. When at least one reason or some free text is given, the handler
 * sends the report to the user endpoint or the group endpoint. After the server accepts it, and
 * after a successful group leave if leaving was chosen, a dialog confirms the report and the
 * activity finishes with RESULT_OK.
 */
package com.daldaria.mobile.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.daldaria.mobile.R;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.database.DaldariaRoomDatabase;
import com.daldaria.mobile.databinding.ActivityReportBinding;
import com.daldaria.mobile.databinding.ItemReportButtonBinding;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.models.Reporting;
import com.daldaria.mobile.models.ResponseReportReason;
import com.daldaria.mobile.models.SimpleResponse;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ErrorUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReportActivity extends BaseActivity {

    private ActivityReportBinding binding;
    /**
     * Ids of the checked reasons, stored as decimal strings. The toggle buttons add and remove
     * them, and sendReport parses them back into ints.
     */
    private ArrayList<String> reasons = new ArrayList<>();
    private LayoutInflater li;
    /**
     * Reasons returned by the server, in display order; the adapter reads from this list.
     */
    private List<ResponseReportReason.ReportReason> tags = new ArrayList<>();
    private ReportTagsAdapter adapter = new ReportTagsAdapter();
    private User user;
    /**
     * Group id taken from the "user_id" extra; it stays empty for user reports.
     */
    private String type, GUID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing or empty "chat_type" means a group report. init treats every value other than
        // "user" as a group.
        type = getIntent().getStringExtra("chat_type");
        if (type == null || type.isEmpty()) {
            type = "group";
        }

        // The theme fields are assigned before super.onCreate, so they already hold the
        // chat-specific styles when the base onCreate runs.
        dark = type.equals("group") ? R.style._4UCrop_dark : R.style.AppThemeDark4Chat;
        light = type.equals("group") ? R.style._4UCrop : R.style.AppTheme4Chat;

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        binding.setHandler(new ReportHandler());
        init();
    }

    private void init() {
        // -1 means neither block (0) nor remove (1) is selected. For user reports this value is
        // sent as the report option.
        binding.setAction(-1);
        // The request runs asynchronously. The adapter is attached below and redraws itself when
        // the reasons arrive.
        loadReasons();
        // Four spans with orientation 0 (horizontal), so the tags fill four rows and scroll
        // sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(4, 0);
        binding.reportTags.setLayoutManager(staggeredGridLayoutManager);
        binding.reportTags.setAdapter(adapter);

        if (type.equals("user")) {
            // For user reports "user_id" carries a serialized User. For groups the same key
            // carries the group id string.
            user = (User) getIntent().getSerializableExtra("user_id");
            // The Room lookup runs off the main thread and the visibility change is posted back to
            // it. The match actions appear only when a match record exists for this user.
            AsyncTask.execute(() -> {
                Match match = DaldariaRoomDatabase.getDatabase(activity).matchDao().findByUserId(user.getIdUsers());
                runOnUiThread(() -> binding.matchActions.setVisibility(match == null ? View.GONE : View.VISIBLE));
            });

            binding.setUser(user);
        } else {
            GUID = getIntent().getStringExtra("user_id");
            // A stub User holding only the group's name is bound in place of a real user.
            user = new User();
            user.setFullname(getIntent().getStringExtra("full_name"));

            binding.setUser(user);
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.aqua_icon_active));
            binding.groupActions.setVisibility(View.VISIBLE);
        }
    }

    private void loadReasons() {
        RestClient.get().report_reasons().enqueue(new Callback<ResponseReportReason>() {
            @Override
            public void onResponse(Call<ResponseReportReason> call, Response<ResponseReportReason> response) {
                // Success needs an HTTP success, the body's success flag and a non-null list.
                // Anything else shows an error whose dialog closes the screen whether its button
                // is pressed or it is dismissed.
                if (response.isSuccessful() && response.body().isSuccess() && response.body().getReasons() != null) {
                    adapter.addAll(response.body().getReasons());
                } else {
                    showErrorOccurred(ErrorUtil.convertErrorApiMessage(new ApiError(response.code(), response.message())), new ErrorDialog.OnActionListener() {
                        @Override
                        public void onButtonClicked() {
                            finish();
                        }

                        @Override
                        public void onDialogDismiss() {
                            finish();
                        }
                    });
                }

                // Loading is cleared on both branches.
                binding.setLoading(false);
            }

            @Override
            public void onFailure(Call<ResponseReportReason> call, Throwable t) {
                // The message is the string form of the cause when there is one, otherwise of the
                // throwable itself.
                showErrorOccurred(String.valueOf(t.getCause() != null ? t.getCause() : t), new ErrorDialog.OnActionListener() {
                    @Override
                    public void onButtonClicked() {
                        finish();
                    }

                    @Override
                    public void onDialogDismiss() {
                        finish();
                    }
                });
                binding.setLoading(false);
            }
        });
    }

    public class ReportHandler {
        public void invertBlock() {
            // Toggles the block option. An action of -1 or 1 becomes 0, and 0 becomes -1, so
            // choosing block replaces remove and the two options never hold together.
            binding.setAction(binding.getAction() == 0 ? -1 : 0);
        }

        public void invertDel() {
            // Mirrors invertBlock for the remove option. 0 or -1 becomes 1, and 1 becomes -1.
            binding.setAction(binding.getAction() == 1 ? -1 : 1);
        }

        public void invertOther() {
            binding.setOther(!binding.getOther());
        }

        public void back() {
            final Animation animBounce = AnimationUtils.loadAnimation(ReportActivity.this, R.anim.bounce);
            binding.btnBack.startAnimation(animBounce);
            finish();
        }

        public void invertLeave() {
            binding.setLeave(!binding.getLeave());
        }

        /**
         * Builds the block label from the target's first name. del builds the remove label the
         * same way.
         */
        public String block(String fullname) {
            return getString(R.string.block, ChatUtil.getFirstName(fullname));
        }

        public String del(String fullname) {
            return getString(R.string.remove, ChatUtil.getFirstName(fullname));
        }

        public void sendReport() {
            if (isValid()) {
                showProgress(getString(R.string.reporting));
                // Reason strings become ints, e.g. ["3", "12"] becomes {3, 12}. Entries come only
                // from String.valueOf of item ids.
                int[] rs = new int[reasons.size()];
                for (int i = 0; i < reasons.size(); i++) {
                    rs[i] = Integer.parseInt(reasons.get(i));
                }

                Reporting reporting = new Reporting();
                // The target is the group GUID for groups, or the user's numeric id as a string.
                reporting.setReported(type.equals("group") ? GUID : String.valueOf(user.getIdUsers()));
                reporting.setReason(rs);
                reporting.setOther(binding.otherReason.getText().toString());
                // For groups the option is 0 when leaving and 1 when staying. For users it is the
                // current action: -1, 0 or 1.
                reporting.setOption(type.equals(
                        "group") ? binding.getLeave() ? 0 : 1 : binding.getAction());

                Call<SimpleResponse> call = type.equals("group") ? RestClient.get().reportGroup(reporting) : RestClient.get().report(reporting);
                call.enqueue(new Callback<SimpleResponse>() {
                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            // The group is left in BeldeTro only after the server accepted the
                            // report. The success dialog appears only once the leave also
                            // succeeds.
                            if (binding.getLeave()) {
                                BeldeTro.leaveGroup(GUID, new BeldeTro.CallbackListener<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        done();
                                    }

                                    @Override
                                    public void onError(BeldeTroException e) {
                                        showErrorOccurred(ErrorUtil.convertErrorCometMessage(e), null);
                                    }
                                });
                            } else {
                                done();
                            }
                        } else {
                            // On a server rejection the HTTP status message is shown and logged,
                            // and no result is set here.
                            showErrorOccurred(response.message(), null);
                            Timber.d("NO DONE");
                        }
                    }

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        // A network failure shows the error dialog with an empty message.
                        showErrorOccurred("", null);
                    }
                });
            }
        }

        /**
         * The report is valid when at least one reason is checked or the other-reason text is
         * non-empty. Otherwise it shows an error and returns false.
         */
        private boolean isValid() {
            boolean valid = true;

            if (reasons.isEmpty() && binding.otherReason.getText().toString().isEmpty()) {
                valid = false;
                showErrorOccurred(getString(R.string.err_set_reasons_for_report), null);
            }

            return valid;
        }
    }

    /**
     * Confirms the report. Both closing and dismissing set RESULT_OK with the launching intent as
     * result data and finish.
     */
    private void done() {
        ErrorDialog d = new ErrorDialog(ReportActivity.this, getString(
                R.string.reportar), getString(R.string.report_done), getString(R.string.close),
                new ErrorDialog.OnActionListener() {
                    @Override
                    public void onButtonClicked() {
                        Timber.d("DONE");
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }

                    @Override
                    public void onDialogDismiss() {
                        Timber.d("DONE");
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                }, true);
        d.show();
    }

    /**
     * Adapter over the shared tags list. Its holders read and write the activity's reasons list.
     */
    private class ReportTagsAdapter extends RecyclerView.Adapter {

        /**
         * Counts the holders created so far and indexes tags for each new holder's initial label.
         */
        private int pos = 0;

        public ReportTagsAdapter() {
        }

        /**
         * Appends the new reasons and redraws the whole list.
         */
        public void addAll(Collection<ResponseReportReason.ReportReason> newItems) {
            tags.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public ReportTagsAdapter.ReportBtnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is created from the first parent's context and reused for later
            // holders.
            if (li == null) {
                li = LayoutInflater.from(parent.getContext());
            }
            ItemReportButtonBinding binding =
                    DataBindingUtil.inflate(li, R.layout.item_report_button, parent, false);
            return new ReportTagsAdapter.ReportBtnHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ReportTagsAdapter.ReportBtnHolder) holder).bind(tags.get(position));
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        class ReportBtnHolder extends RecyclerView.ViewHolder {
            private ItemReportButtonBinding binding;

            public ReportBtnHolder(ItemReportButtonBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Labels the new holder with the tag at its creation index, e.g. the third holder
                // created takes tags.get(2). bind later overwrites this with the bound item's
                // slug.
                setText(tags.get(pos++).getSlug());
            }

            public void bind(ResponseReportReason.ReportReason item) {
                setText(item.getSlug());
                // The checked state is restored from reasons, so a recycled button shows the
                // selection of its new item rather than its old one.
                binding.btn.setChecked(reasons.contains(String.valueOf(item.getId())));

                // The listener is replaced on every bind, so a click updates the id of the item
                // currently shown. remove drops one matching string.
                binding.btn.setOnClickListener(view -> {
                    boolean x = ((ToggleButton) view).isChecked();
                    if (x) {
                        reasons.add(String.valueOf(item.getId()));
                    } else {
                        reasons.remove(String.valueOf(item.getId()));
                    }
                });

            }

            public void setText(String text) {
                // Both states get the same text, so the label does not change when the button is
                // toggled.
                binding.btn.setTextOff(text);
                binding.btn.setTextOn(text);
                // Toggling the state makes the button pick up the new label
                binding.btn.setChecked(true);
                binding.btn.setChecked(false);
            }
        }

    }
}

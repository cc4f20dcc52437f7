/*
 * Shows the user's recharge history as a paged list fetched from the server in blocks of LENGTH
 * entries, addressed by the START offset. The first load and pull-to-refresh reset the offset and
 * clear the list. Scrolling to the bottom requests the next block. An empty block marks the end of
 * the list and stops further scroll loads.
 */
package com.daldaria.mobile.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.RechargeHistoryAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.ActivityRechargeHistoryBinding;
import com.daldaria.mobile.models.RechargeHistoryBody;
import com.daldaria.mobile.models.RechargeHistoryResponse;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class RechargeHistoryActivity extends BaseActivity {
    private RechargeHistoryAdapter adapter;
    private ActivityRechargeHistoryBinding binding;
    /**
     * Offset of the next page to request; it grows by LENGTH after each non-empty page.
     */
    private int START = 0;
    private int LENGTH = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme ids are set before super.onCreate.
        dark = R.style.AppThemeDark4Chat;
        light = R.style.AppTheme4Chat;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_history);
        binding.setHandler(new RechargeHistoryHandler());
        setupRecyclerView();
        setupRefresh();
        fetchData(true);
    }

    private void setupRecyclerView() {
        adapter = new RechargeHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.setEndList(false);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when the list cannot scroll further down, the end has
                // not been reached and no page load is in progress.
                if (!recyclerView.canScrollVertically(1) && !binding.getEndList() && !binding.getIsLoading()) {

                    fetchData(false);
                }
            }
        });
    }

    private void setupRefresh() {
        binding.refresh.setColorSchemeResources(R.color.orange);
        if (isNigthModeEnabled(Prefs.with(activity), activity)) {
            binding.refresh.setProgressBackgroundColorSchemeResource(R.color.gray_dark);
        } else {
            binding.refresh.setProgressBackgroundColorSchemeResource(R.color.gray_lite);
        }

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData(true);
            }
        });

    }

    /**
     * Adds a footer loading row and scrolls to it; a refresh skips this, since its list is about
     * to be cleared.
     */
    public void showLoading(boolean isRefresh) {
        if (adapter != null) {
            if (!isRefresh) {
                binding.setIsLoading(true);
                adapter.addLoading();
                int position = adapter.getItemCount();
                binding.recyclerView.scrollToPosition(position - 1);
            }
        }
    }

    public void hideLoading() {
        if (adapter != null) {
            // Guarded by isLoading so a footer row is only removed if showLoading added one.
            if (binding.getIsLoading()) {
                binding.setIsLoading(false);
                adapter.hideLoading();
            }
        }
    }

    private void fetchData(boolean isRefresh) {
        // The full-screen progress is chosen by the offset before a refresh resets it, so a
        // refresh from a later page shows neither indicator.
        if (START == 0) {
            showProgress();
        } else {
            showLoading(isRefresh);
        }
        if (isRefresh) {
            START = 0;
            adapter.setList(new ArrayList<>());
            binding.setEndList(false);
        }

        // The swipe spinner is hidden at once because the activity shows its own progress
        // indicators.
        binding.refresh.setRefreshing(false);
        RechargeHistoryBody body = new RechargeHistoryBody();
        body.setStart(START);
        body.setLength(LENGTH);
        RestClient.get().getRechargeHistory(body).enqueue(new Callback<RechargeHistoryResponse>() {
            @Override
            public void onResponse(Call<RechargeHistoryResponse> call, Response<RechargeHistoryResponse> response) {
                dismissProgress();
                hideLoading();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getEntries() != null) {
                    // Worked case: START 0 requests entries 0–9; ten entries arrive, so START
                    // becomes 10 and the next scroll requests from 10. An empty reply sets
                    // endList, so no more pages load.
                    if (response.body().getEntries().size() > 0) {
                        adapter.addAll(response.body().getEntries());
                        START += LENGTH;
                    } else {
                        binding.setEndList(true);
                    }
                } else {
                    // An unsuccessful reply, a reply whose success flag is false or one with no
                    // entries is reported through an ApiError built from the HTTP code and
                    // message.
                    showErrorOccurred(ErrorUtil.convertErrorApiMessage(new ApiError(response.code(), response.message())), null);
                }
                // The empty-state flag follows the adapter count after every reply, so it reflects
                // both refreshes and appended pages.
                binding.setEmptyRecargas(adapter.getItemCount() == 0);
            }

            @Override
            public void onFailure(Call<RechargeHistoryResponse> call, Throwable t) {
                dismissProgress();
                hideLoading();
                // Clears the flag again after hideLoading, which already did so only when it was
                // set.
                binding.setIsLoading(false);
                binding.setEmptyRecargas(adapter.getItemCount() == 0);
                showErrorOccurred(t.getMessage(), null);
            }
        });
    }

    public class RechargeHistoryHandler {
        public void hacerRecarga() {
            // Opens the recharge screen through a component string formatted from this app's
            // package name and the class name, then closes this screen.
            openApp(String.format(getString(R.string.packagename_activity), getPackageName(), "com.daldaria.mobile.activity.RecargaActy"));
            finish();
        }

        public void back() {
            finish();
        }
    }
}

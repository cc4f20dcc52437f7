/*
 * Lists gifts from GiftViewModel in a RecyclerView with pull-to-refresh, and opens a tapped gift
 * either as an app package or as a web link. The view model's getGifts() LiveData is observed once
 * the view exists. A load is started half a second later, on refresh and on retry. Each emitted
 * resource drives the adapter list, the empty flag and both loading indicators.
 */
package com.daldaria.mobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.adapter.GiftAdapter;
import com.daldaria.mobile.databinding.FragmentGiftBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.models.Gift;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.viewmodels.GiftViewModel;

public class GiftFragment extends Fragment implements GiftAdapter.OnClickGiftListener {

    private MainActivity activity;

    private GiftViewModel viewModel;

    private FragmentGiftBinding binding;

    private GiftAdapter adapter;

    public GiftFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cast to MainActivity, whose confirmation dialog and store helper are used for gifts that
        // name an app package.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift, container, false);
        viewModel = ViewModelProviders.of(this).get(GiftViewModel.class);
        binding.setHandler(new GiftHandler());

        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observation is registered before the delayed fetch so the observer is in place when that
        // load emits.
        observe();

        // The Handler is created on the main thread, so fetchData runs there 500 ms after the view
        // is created.
        new Handler().postDelayed(this::fetchData, 500);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void init() {
        String envaUnReg = getString(R.string.env_a_un_re);
        // Html.fromHtml with a mode flag exists only from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.envAUnRe.setText(Html.fromHtml(envaUnReg, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.envAUnRe.setText(Html.fromHtml(envaUnReg));
        }

        setupRecyclerView();
        setupRefresh();
    }

    private void setupRecyclerView() {
        adapter = new GiftAdapter();
        adapter.setOnClickGiftListener(this);
        binding.recyclerViewGifts.setAdapter(adapter);
    }

    private void setupRefresh() {
        binding.refresh.setColorSchemeResources(R.color.orange);
        // The refresh spinner's background colour follows night mode: dark gray when it is
        // enabled, light gray otherwise.
        if (BaseActivity.isNigthModeEnabled(Prefs.with(activity), activity))
            binding.refresh.setProgressBackgroundColorSchemeResource(R.color.gray_dark);
        else
            binding.refresh.setProgressBackgroundColorSchemeResource(R.color.gray_lite);

        binding.refresh.setOnRefreshListener(this::fetchData);
    }

    /**
     * Calls getGifts() and ignores the returned value; results reach the screen only through the
     * observer set up in observe().
     */
    public void fetchData() {
        viewModel.getGifts();
    }

    private void observe() {
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed even
        // if the fragment itself remains.
        viewModel.getGifts().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A null or empty list only sets the empty flag; the adapter keeps whatever
                    // list it had last.
                    if (resource.data != null && !resource.data.isEmpty()) {
                        adapter.setGifts(resource.data);
                        binding.setEmptyGifts(false);
                    } else
                        binding.setEmptyGifts(true);

                    binding.refresh.setRefreshing(false);
                    binding.setLoading(false);
                    break;

                // While loading, any data already in the resource is shown at once, so earlier
                // results stay on screen during a refresh.
                case LOADING:
                    binding.refresh.setRefreshing(true);
                    if (resource.data != null && !resource.data.isEmpty()) {
                        adapter.setGifts(resource.data);
                        binding.setEmptyGifts(false);
                    } else
                        binding.setEmptyGifts(true);

                    binding.setLoading(true);
                    break;

                // On error only the indicators are turned off; the list and the empty flag keep
                // their previous state.
                case ERROR:
                    binding.setLoading(false);
                    binding.refresh.setRefreshing(false);
                    break;
            }
        });
    }

    @Override
    public void OnClickGift(Gift gift, int position) {
        if (gift.getLink().contains("app://")) {
            String packageName = gift.getLink().split("app://")[1];

            if (MainActivity.isAppInstalled(packageName)) {
                MainActivity.openApp(packageName);
            } else {
                // The gift's name fills the format string. Only the accept callback acts, opening
                // the package through openFromGooglePlay; every other dialog callback is empty.
                String message = String.format(activity.getString(R.string.necesitas_instalar_app), gift.getName());
                activity.showConfirmation(message, new ConfirmDialog.OnActionListener() {
                    @Override
                    public void onButtonAcceptClicked() {
                        activity.openFromGooglePlay(packageName, false);
                    }

                    @Override
                    public void onButtonCancelClicked() {
                    }

                    @Override
                    public void onDialogDismiss() {
                    }

                    @Override
                    public void onLeftNeutralButtonClicked() {
                    }

                    @Override
                    public void onRightButtonClicked() {
                    }
                });
            }
        } else {
            Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(gift.getLink()));
            startActivity(Intent.createChooser(browserIntent, getString(R.string.choose)));
        }
    }

    /**
     * Set as the binding's handler; retry starts the same load as pull-to-refresh.
     */
    public class GiftHandler {
        public void retry() {
            fetchData();
        }
    }
}

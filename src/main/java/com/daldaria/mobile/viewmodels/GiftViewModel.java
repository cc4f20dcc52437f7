/*
 * Exposes the gift list as LiveData that re-queries GiftRepository when a trigger fires.
 * refreshGifts sets the trigger to true and then replaces gifts with a new switchMap over it. Each
 * getGifts call thus returns a new LiveData whose first observer gets the trigger's current value
 * and starts the request.
 */
package com.daldaria.mobile.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.daldaria.mobile.models.Gift;
import com.daldaria.mobile.repository.GiftRepository;
import com.daldaria.mobile.repository.Resource;

import java.util.List;

public class GiftViewModel extends ViewModel {
    // MutableLiveData
    private MutableLiveData reloadTrigger = new MutableLiveData<>();

    // All the gift items
    private LiveData<Resource<List<Gift>>> gifts;

    // GiftRepository instance
    private GiftRepository giftRepository;

    public GiftViewModel() {
        this.giftRepository = new GiftRepository();

        // Running the refresh here means gifts is never null once the view model exists.
        refreshGifts();
    }

    /**
     * Gets all the gift items
     */
    public LiveData<Resource<List<Gift>>> getGifts() {
        refreshGifts();

        return this.gifts;
    }

    /**
     * Refresh gifts
     */
    public void refreshGifts() {
        this.reloadTrigger.setValue(true);

        this.gifts = Transformations.switchMap(this.reloadTrigger, o -> {
            return this.giftRepository.getGifts();
        });
    }
}

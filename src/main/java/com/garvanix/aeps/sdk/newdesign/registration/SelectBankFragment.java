/*
 * Shows the bank list. loadBanks fills banks from the server, filter copies into shown the banks
 * that match the search text and the IMPS switch, and the Banks adapter draws shown. A tapped row
 * hands its bank id and name to the registration and ends the step. Search edits and changes to
 * the view model's imps property both rerun filter.
 */
package com.garvanix.aeps.sdk.newdesign.registration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.aepsapis.apis.Api;
import com.dalvebex.aepsapis.apis.ApiClient;
import com.dalvebex.aepsapis.apis.ApiError;
import com.garvanix.aeps.sdk.R;
import com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel;
import com.garvanix.aeps.sdk.databinding.FragmentSelectBankBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The bank step: the server's banks, searchable, all or IMPS only; the tapped bank ends the registration. */
public class SelectBankFragment extends Fragment implements SelectBankViewModel.Host {
    /**
     * Every bank from the last successful load; shown holds only the filtered ones and is all the
     * adapter reads.
     */
    private final List<JSONObject> banks = new ArrayList<>();
    private final List<JSONObject> shown = new ArrayList<>();
    private FragmentSelectBankBinding binding;
    private SelectBankViewModel vm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_bank, container, false);
        vm = new SelectBankViewModel(this);
        binding.setVm(vm);
        // The view's lifecycle owner lets the binding update its views from the view model while
        // the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(new Banks());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        vm.imps.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                filter();
            }
        });
        // Runs after the listeners and the adapter are in place, with no view passed.
        vm.onTryAgain(null);
        return binding.getRoot();
    }

    @Override
    public void loadBanks() {
        ApiClient.getInstance().postApiJsonRequestRetrofit(requireContext(), new ApiClient.ApiResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                // The ongoing flag is cleared on both outcomes; a reply with no data array leaves
                // the list empty rather than failing.
                vm.isBankNameApiOngoing.set(false);
                banks.clear();
                JSONArray data = response.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    banks.add(data.optJSONObject(i));
                }
                filter();
            }

            @Override
            public void onFailure(ApiError error) {
                vm.isBankNameApiOngoing.set(false);
                vm.isError.set(true);
            }
        }, Api.service().getBanks(), Api.BASE_API + "/");
    }

    private void filter() {
        // Case-insensitive substring match: an empty search matches every bank, and with imps off
        // the IMPS flag is ignored. Example: typing " north " becomes NORTH, which matches a bank
        // named North Bank.
        String search = binding.etSearch.getText().toString().trim().toUpperCase();
        shown.clear();
        for (JSONObject bank : banks) {
            if (bank.optString("bank_name").toUpperCase().contains(search) && (!vm.imps.get() || bank.optBoolean("imps"))) {
                shown.add(bank);
            }
        }
        // The whole list is rebound after each filter.
        binding.rvList.getAdapter().notifyDataSetChanged();
    }

    private void choose(JSONObject bank) {
        // The bank step is the last step, so onStepDone here leads to the submit.
        RegistrationFragment registration = RegistrationFragment.of(this);
        registration.put("bank_id", bank.optString("bank_id"));
        registration.put("bank_name", bank.optString("bank_name"));
        registration.onStepDone();
    }

    private class Banks extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; the row layout's root
            // must be a TextView for the cast in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject bank = shown.get(position);
            ((TextView) holder.itemView).setText(bank.optString("bank_name") + (bank.optBoolean("imps") ? "  (IMPS)" : ""));
            // Set on every bind so a recycled row always picks the bank it shows now.
            holder.itemView.setOnClickListener(v -> choose(bank));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}

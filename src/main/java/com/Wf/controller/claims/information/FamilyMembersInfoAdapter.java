/*
 * Binds each family member record of a claim form to a list row with ID type, gender, birth date,
 * ID number and bank spinners, and writes the user's choices straight back into the shared model
 * list that getData returns. Each bind works out whether the bank section is shown, from the ID
 * number when the ID type is index 1 and otherwise from the birth date. The bank fields are
 * cleared whenever that section is hidden. For ID type 1, a valid ID number fills in the birth
 * date and gender and locks both controls. Changing the ID type clears the record's derived fields
 * and rebinds the row.
 */
package com.Wf.controller.claims.information;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.util.DateUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.RegexUtils;
import com.Wf.util.StringUtils;
import com.solvotec.entity.claims.BankCatetoryInfo;
import com.solvotec.entity.claims.FamilyModel;
import com.google.gson.Gson;
import com.wf.ItemFamilyMemberInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class FamilyMembersInfoAdapter extends RecyclerView.Adapter<FamilyMembersInfoAdapter.FamilyMembersInfoViewHolder> {

    private Context mContext;
    private List<FamilyModel.BaseModel> data;

    /**
     * Order matters: the spinner position is stored as familyIdType, 0 is the placeholder, and
     * index 1 is the type whose number is parsed for birth date and gender.
     */
    private String[] idType = new String[]{HROApplication.shareInstance().getString(R.string.choice),
            HROApplication.shareInstance().getString(R.string.basic_information_02),
            HROApplication.shareInstance().getString(R.string.passport),
            HROApplication.shareInstance().getString(R.string.others)};
    /**
     * The position is stored directly as familySex, so 0 is the placeholder and 1 and 2 are the
     * values the ID watcher sets for odd and even digits.
     */
    private String[] genders = new String[]{HROApplication.shareInstance().getString(R.string.choice),
            HROApplication.shareInstance().getString(R.string.male),
            HROApplication.shareInstance().getString(R.string.female)};

    /**
     * Labels for the bank spinner, rebuilt in onBindViewHolder; it holds the array of the most
     * recently bound row that had bank categories.
     */
    private String[] banks;

    public FamilyMembersInfoAdapter(Context ctx) {
        mContext = ctx;
    }

    /**
     * Keeps the caller's list itself, so edits made through the rows show up in that same list.
     */
    public void setData(final List<FamilyModel.BaseModel> list) {
        data = list;
        notifyDataSetChanged();
    }

    public List<FamilyModel.BaseModel> getData() {
        return data;
    }

    @NonNull
    @Override
    public FamilyMembersInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FamilyMembersInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_family_member_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyMembersInfoViewHolder holder, int position) {
        final int pos = position;
        FamilyModel.BaseModel model = data.get(position);
        String date = model.familyBirthday;

        holder.ui.setItem(model);

        holder.ui.snIdType.setAdapter(getSpinnerAdapter(idType));

        int type = model.familyIdType;
        holder.ui.snIdType.setSelection(type);

        holder.ui.snGender.setAdapter(getSpinnerAdapter(genders));
        holder.ui.snGender.setSelection(model.familySex);

        // Shows the first ten characters of the stored birthday, or a placeholder when it is
        // empty.
        holder.ui.tvFamilyDate.setText(TextUtils.isEmpty(date) ? "请选择" : model.familyBirthday.substring(0, 10));

        int show;

        // Only ID type 1 drives bank visibility from the ID number; types above 1 pass an empty ID
        // so that bankVisibilityById falls back to the birth date.
        if (type > 1) {
            show = bankVisibilityById("", date);
        } else {
            show = bankVisibilityById(model.familyId, date);
        }

        holder.ui.setShowBank(show);

        // A hidden bank section must not keep stale values, so the code, name and account are
        // reset in the model.
        if (show == View.GONE) {
            data.get(position).familyBankcardcode = 0;
            data.get(position).familyBankname = "";
            data.get(position).familyBankaccount = "";
        }

        // A non-empty backDate shows the mask and leaves the enabled state of the date and gender
        // controls untouched.
        if (!TextUtils.isEmpty(model.backDate)) {
            holder.ui.tvMask.setVisibility(View.VISIBLE);
        } else {
            holder.ui.tvMask.setVisibility(View.GONE);

            // Type 1 takes birth date and gender from the ID number, so both are locked; otherwise
            // the per-field flags decide, with 1 meaning editable.
            if (type == 1) {
                holder.ui.tvFamilyDate.setEnabled(false);
                holder.ui.snGender.setEnabled(false);
            } else {
                holder.ui.tvFamilyDate.setEnabled(model.familyBirthdayFlag == 1);
                holder.ui.snGender.setEnabled(model.familySexFlag == 1);
            }

        }

        holder.ui.snIdType.setEnabled(model.familyIdTypeFlag == 1);

        holder.ui.snBank.setEnabled(model.familyBankcardcodeFlag == 1);

        // Index 0 is the placeholder, so category i appears at spinner index i + 1.
        List<String> bankList = new ArrayList<>();
        bankList.add("请选择");
        if (model.bankCardCategorys != null) {
            for (int i = 0; i < model.bankCardCategorys.size(); i++) {
                bankList.add(model.bankCardCategorys.get(i).codeDesc);
            }

            banks = bankList.toArray(new String[model.bankCardCategorys.size()]);
        }


        if (banks != null && model.bankCardCategorys != null) {
            // Finds the spinner position of the stored bank code; for example, a code equal to the
            // third category's code gives index 3. With no match, index stays -1.
            int index = -1;
            for (int i = 0; i < model.bankCardCategorys.size(); i++) {
                if (data.get(position).familyBankcardcode == model.bankCardCategorys.get(i).code) {
                    index = i + 1;
                    break;
                }
            }

            LogUtil.d("onTextChanged", new Gson().toJson(banks));

            holder.ui.snBank.setAdapter(getSpinnerAdapter(banks));
            holder.ui.snBank.setSelection(index);
        }

        // Holders are recycled, so the watcher from the previous bind is removed first; otherwise
        // old watchers would keep writing into another row's position.
        if (holder.idWatcher != null) {
            holder.ui.etId.removeTextChangedListener(holder.idWatcher);
        }
        holder.idWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads familyId from the model rather than from s, and acts only for ID type 1.
                int type = data.get(pos).familyIdType;
                if (type != 1) {
                    return;
                }
                holder.ui.tvFamilyDate.setEnabled(false);
                holder.ui.snGender.setEnabled(false);
                String sfz = data.get(pos).familyId;
                if (RegexUtils.checkIdCard(sfz)) {
                    int isShow = bankVisibilityById(sfz, "");
                    holder.ui.setShowBank(isShow);
                    // ID card digits 6-13 hold the birth date as yyyyMMdd
                    String birthday = sfz.substring(6, 14);
                    // For example, the digits 19850314 become 1985-03-14.
                    birthday = birthday.substring(0, 4) + "-" + birthday.substring(4, 6) + "-" + birthday.substring(6);
                    data.get(pos).familyBirthday = birthday;
                    holder.ui.tvFamilyDate.setText(data.get(pos).familyBirthday);
                    // 17th digit: odd selects the first gender entry, even the second
                    int gend = Integer.parseInt(sfz.substring(16, 17));
                    if ((gend & 1) == 1) {
                        holder.ui.snGender.setSelection(1);
                    } else {
                        holder.ui.snGender.setSelection(2);
                    }
                }

            }
        };
        holder.ui.etId.addTextChangedListener(holder.idWatcher);

        // A change of ID type invalidates every derived field, so the record is cleared and the
        // row rebound. Selecting the type already stored does nothing, which keeps the rebind from
        // clearing it again.
        holder.ui.snIdType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {

                if (position1 != data.get(position).familyIdType) {
                    data.get(position).familyIdType = position1;
                    data.get(position).familyId = "";
                    data.get(position).familyBirthday = "";
                    data.get(position).familyBankcardcode = 0;
                    data.get(position).familyBankname = "";
                    data.get(position).familyBankaccount = "";
                    data.get(position).familySex = 0;

                    holder.ui.tvFamilyDate.setEnabled(position1 != 1);
                    holder.ui.snGender.setEnabled(position1 != 1);

                    notifyItemChanged(pos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.ui.snGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // The spinner index is stored as it is, including 0 for the placeholder.
                data.get(pos).familySex = position1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.ui.snBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // Position 0 is the placeholder and clears the code; position n maps back to
                // category n - 1.
                if (position1 != 0 && model.bankCardCategorys != null) {
                    BankCatetoryInfo.ModelInfo bankModel = model.bankCardCategorys.get(position1 - 1);
                    data.get(pos).familyBankcardcode = bankModel.code;
                } else {
                    data.get(position).familyBankcardcode = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.ui.tvFamilyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker runs from 1900-01-01 to the current time, and the first ten
                // characters of the chosen value become the stored birthday.
                DialogUtils.showDateDialog(mContext, new ResultHandler() {
                    @Override
                    public void handle(final String time) {
                        String startTime = time.substring(0, 10);

                        // This uses the same getAgesByDate rule that bankVisibilityById applies to
                        // dates.
                        boolean isAdult = StringUtils.getAgesByDate(startTime);

                        holder.ui.setShowBank(isAdult ? View.VISIBLE : View.GONE);
                        if (!isAdult) {
                            data.get(pos).familyBankcardcode = 0;
                            data.get(pos).familyBankname = "";
                            data.get(pos).familyBankaccount = "";
                        }


                        data.get(pos).familyBirthday = startTime;
                        holder.ui.tvFamilyDate.setText(startTime);

                        // Rebinding recomputes visibility through bankVisibilityById and refreshes
                        // the spinners from the updated model.
                        notifyItemChanged(pos);
                    }
                }, "1900-01-01 00:00", DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows until setData is called.
        return data == null ? 0 : data.size();
    }

    public class FamilyMembersInfoViewHolder extends RecyclerView.ViewHolder {

        ItemFamilyMemberInfoBinding ui;

        /**
         * The watcher currently attached to etId, kept so that the next bind can detach it.
         */
        TextWatcher idWatcher;

        public FamilyMembersInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding for item_family_member_info, giving typed access to its views.
            ui = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * A valid ID number wins, and StringUtils.getAges on it decides. Otherwise an empty date, or
     * one that fails getAgesByDate, hides the bank section. The result is a View visibility
     * constant passed to setShowBank.
     */
    private int bankVisibilityById(String id, String date) {

        LogUtil.d("onTextChanged", id);

        if (!TextUtils.isEmpty(id) && RegexUtils.checkIdCard(id)) {
            return StringUtils.getAges(id) ? View.VISIBLE : View.GONE;
        } else if (TextUtils.isEmpty(date) || !StringUtils.getAgesByDate(date)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * Each call builds a fresh SpinnerAdapter, so rows never share adapter state.
     */
    private ArrayAdapter getSpinnerAdapter(String[] data) {
        ArrayAdapter adapter = new SpinnerAdapter(mContext, data);


        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }



}

/*
 * Validates the entrant information held by the EntrantDataManager singleton. Each public method
 * loads a fresh record into the shared e_info field and tests groups of fields for emptiness.
 * dataCheck returns the numbers of the sections that fail as a list. The other methods return a
 * message for the first problem found, or a success value ("00" or an empty string, depending on
 * the method). The methods do not depend on each other, so they can be called in any order.
 */
package com.Wf.common;

import com.Wf.controller.join.personal.EntrantDataManager;
import com.solvotec.entity.join.EntrantInformation;

import java.util.ArrayList;

public class DataCheck {
    /**
     * Every public method overwrites this with the current record, so it only reflects the most
     * recent call.
     */
    private EntrantInformation e_info;

    /**
     * Takes a list of section numbers and returns, in request order, those whose required fields
     * include an empty one; for example a request of [0, 3, 3] with an empty e-mail gives [3, 3],
     * because duplicates are checked twice. Numbers outside 0 to 6 are ignored, and each element
     * is unboxed as an Integer.
     */
    public ArrayList dataCheck(ArrayList chknum){

        ArrayList rst = new ArrayList();

        e_info = EntrantDataManager.getInstance().GetPersonEntInfo();
        // With no record loaded, the result is an empty list, which looks the same to callers as
        // every section passing.
        if(e_info == null){
            return rst;
        }

        for(int i=0;i<chknum.size();i++){
            switch ((Integer) chknum.get(i)) {
                case 0:
                   if((e_info.getNation().isEmpty()) || (e_info.getSex().isEmpty())){
                       rst.add(0);
                   }
                    break;

                case 1:
                    if((e_info.getIslocal().isEmpty()) || (e_info.getNonlocalsocial().isEmpty())
                        ||(e_info.getRegizip().isEmpty()) || (e_info.getRegiProvince().isEmpty())
                        ||(e_info.getRegiCity().isEmpty()) ||(e_info.getRegiDistrict().isEmpty())) {
                        rst.add(1);
                    }

                    break;

                case 2:
                    if((e_info.getLinkaddr().isEmpty()) || (e_info.getZip().isEmpty())
                            ||(e_info.getWorkProvince().isEmpty()) || (e_info.getWorkCity().isEmpty())
                            ||(e_info.getWorkDistrict().isEmpty())){
                        rst.add(2);
                    }
                    break;

                case 3:
                    if((e_info.getHphone().isEmpty()) || (e_info.getEmail().isEmpty())
                            ||(e_info.getOphone().isEmpty()) || (e_info.getUrgencyname().isEmpty())
                            ||(e_info.getUrgencyphone().isEmpty())){
                        rst.add(3);
                    }
                    break;

                case 4:
                    // Section 4 tests a list rather than strings, so it fails only when the list
                    // has no entries.
                    if((e_info.getReturnDataList().size() == 0)){
                        rst.add(4);
                    }
                    break;

                case 5:
                    if((e_info.getEducation().isEmpty()) || (e_info.getParty().isEmpty())){
                        rst.add(5);
                    }
                    break;

                case 6:
                    if((e_info.getAccountname().isEmpty()) || (e_info.getBankaccount().isEmpty())
                            ||(e_info.getBankcity().isEmpty()) ||(e_info.getBankcard().isEmpty())
                            ||(e_info.getBankname().isEmpty())){
                        rst.add(6);
                    }
                    break;
            }
        }

        return rst;
    }

    public String dataCheckRegisteredResidence(){
        String rst = "00";
        int cnt=0;

        e_info = EntrantDataManager.getInstance().GetPersonEntInfo();

        // Only an exactly empty category value gives this message; any other value goes on to the
        // address checks.
        if("".equals(e_info.getNonlocalsocial())){
            rst = "户籍类别必须填写";
        }else {
            for (int i = 0; i < 7; i++) {
                String subdt = "";
                switch (i) {
                    case 0:
                        // Item 0 joins the three region names, so it counts as empty only when all
                        // three are empty strings.
                        subdt = e_info.getRegiProvinceName() + e_info.getRegiDistrictName() + e_info.getRegiCityName();
                        break;

                    case 1:
                        subdt = e_info.getStreet();
                        break;

                    case 2:
                        subdt = e_info.getRegiaddr();
                        break;

                    case 3:
                        subdt = e_info.getCommunity();
                        break;

                    case 4:
                        subdt = e_info.getRoadnum();
                        break;

                    case 5:
                        subdt = e_info.getRoom();
                        break;

                    case 6:
                        subdt = e_info.getRegizip();
                        break;
                }

                // With no region chosen the loop ends at once, leaving the count at 0 and the
                // result at "00", so the remaining items are not checked.
                if (i == 0 && "".equals(subdt)) {
                    break;
                }

                // Items 1 to 5 are the optional address parts, and each empty one adds 1 to the
                // count.
                if ((i == 1 && "".equals(subdt)) || (i == 2 && "".equals(subdt)) || (i == 3 && "".equals(subdt)) ||
                        (i == 4 && "".equals(subdt)) || (i == 5 && "".equals(subdt))) {
                    cnt++;
                } else if (i == 6 && "".equals(subdt)) {
                    rst = "邮编未填写";
                    break;
                }
            }

            // A count of 4 or 5 means fewer than two of the five optional parts are filled (only
            // the street given gives 4). This message replaces the postcode message when both
            // apply.
            if (cnt > 3) {
                rst = "没有标‘*’五项选二项";
            }
        }

        return rst;
    }

    /**
     * Checks contact address, its postcode, education and party in that order, and returns the
     * message for the first empty one or an empty string when all are filled.
     */
    public String dataCheckNecessary(){
        String rst = "";
        e_info = EntrantDataManager.getInstance().GetPersonEntInfo();

        if(e_info.getLinkaddr().isEmpty() || e_info.getLinkaddr() == null){
            rst = "联系地址未填写";
        }else{
            if(e_info.getZip().isEmpty() || e_info.getZip() == null){
                rst = "联系地址邮编未填写";
            }else{
                if(e_info.getEducation().isEmpty()){
                    rst = "文化程度未填写";
                }else{
                    if(e_info.getParty().isEmpty()){
                        rst = "政治面貌未填写";
                    }
                }
            }
        }

        return rst;
    }

    /**
     * Repeats only the education and party checks, but signals success with "00" rather than an
     * empty string.
     */
    public String dataCheckOtherInfo(){
        String rst = "00";
        e_info = EntrantDataManager.getInstance().GetPersonEntInfo();

        if(e_info.getEducation().isEmpty()){
            rst = "文化程度未填写";
        }else {
            if (e_info.getParty().isEmpty()) {
                rst = "政治面貌未填写";
            }
        }

        return rst;
    }

    /**
     * Requires a bank city only for records whose sfsccode and card type both match the fixed
     * codes; any other record, or no record, passes with an empty string.
     */
    public String validateBankCity() {
        EntrantInformation entrantInformation = EntrantDataManager.getInstance().GetPersonEntInfo();
        e_info = entrantInformation;
        if (entrantInformation != null && "132209850".contentEquals(e_info.getSfsccode())) {
            if ("42".contentEquals(e_info.getCardtype())) {
                String bankcity = e_info.getBankcity();
                if (bankcity == null || bankcity.isEmpty()) {
                    return "请输入银行卡开户地点！";
                }
            }
        }
        return "";
    }
}

/*
 * Holds the current entrant's session data in one lazily created shared instance: employee id,
 * service status, login record, entrant information and order number. Screens read and write these
 * values through plain getters and setters. Nothing is loaded or checked here, and each value
 * stays null until its setter is called.
 */
package com.Wf.controller.join.personal;

import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.ServiceStatus;

public class EntrantDataManager {
    private static EntrantDataManager instance;

    private String m_empid;
    private ServiceStatus m_serviceStatus;
    private JoinLoginVerify m_Person;
    private EntrantInformation m_EntInfo;
    /**
     * LabourInfoActivity treats a null or empty order number as no order and clears it to "" after
     * a cancellation.
     */
    private String m_orderNo;

    public static synchronized EntrantDataManager getInstance() {
        if (instance == null) {
            instance = new EntrantDataManager();
        }
        return instance;
    }

    private EntrantDataManager() {
    }

    public String GetEmpid(){
        return m_empid;
    }
    public JoinLoginVerify GetPerson(){
        return m_Person;
    }
    public EntrantInformation GetPersonEntInfo(){
        return m_EntInfo;
    }
    public ServiceStatus GetServiceStatus(){
        return m_serviceStatus;
    }

    public void SetServiceStatus( ServiceStatus se){
        m_serviceStatus =se ;
    }
    public void SetEmpid(String empid){
        m_empid = empid ;
    }

    public void SetPerson(JoinLoginVerify person){
        m_Person =person ;
    }

    public void SetPersonEntInfo(EntrantInformation entinfo){
        m_EntInfo = entinfo ;
    }

    public String GetOrderNo(){
        return m_orderNo;
    }

    public void SetOrderNo(String order){
        m_orderNo = order ;
    }
}

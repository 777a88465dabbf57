/*
 * Keeps the logged-in user's data in a private SharedPreferences file and in memory. saveObject
 * stores objects as Base64 strings of their Java serialization. getObject reads them back the
 * first time a getter finds its field null, and later calls return the in-memory copy. Per-user
 * records use keys made of user.userGuid plus a suffix, so a user must be stored before those
 * getters return anything. Login flags and plain cache values are read and written in the same
 * file directly.
 */
package com.Wf.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.Wf.base.HROApplication;
import com.solvotec.entity.claims.ApplyInfo;
import com.solvotec.entity.exam.TicketExamItemInfo;
import com.solvotec.entity.join_leave.EmpStatus;
import com.solvotec.entity.login.User;
import com.solvotec.entity.login.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 用法：这只是保存用户登录用到的数据存储〜
 */

public class UserCenter implements IConstant {

    private static UserCenter instance = null;
    private SharedPreferences sharedPreferences;
    private User user;
    private EmpStatus empStatus;
    private UserInfo userInfo;
    private ApplyInfo applyInfo;
    private TicketExamItemInfo ticketExamItemInfo;
    /**
     * Held only in memory and never written to preferences, so it is 0 again in a new process.
     */
    private long reference = 0;
    private UserCenter() {
        sharedPreferences = HROApplication.shareInstance().getApplicationContext()
                .getSharedPreferences("HRO_APP_USER_INFO", Context.MODE_PRIVATE);

        // Loads user and userInfo into memory at construction when the login flag is set, so later
        // getters return cached copies without decoding again.
        if (isLogin()) {
            getUser();
            getUserInfo();
        }
    }

    public static UserCenter shareInstance() {
        if (instance == null) {
            instance = new UserCenter();
        }

        return instance;
    }

    public boolean isLogin() {
        return sharedPreferences.getBoolean("isLogin", false);
    }

    public void setLogin(boolean isLogin) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isLogin", isLogin);
        edit.apply();
    }

    public boolean isShowGuide() {
        // Defaults to true, so the guide shows until false is stored, and again after clearAll
        // removes the key.
        return sharedPreferences.getBoolean("isShowGuide", true);
    }

    public void setShowGuide(boolean isShowGuide) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isShowGuide", isShowGuide);
        edit.apply();
    }

    public User getUser() {
        if (user == null) {
            // A missing or unreadable record leaves user null, so the next call tries the file
            // again.
            try {
                user = (User) getObject("User");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return user;
    }

    public void setUser(User object) {
        user = object;
        try {
            saveObject("User", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UserInfo getUserInfo() {
        getUser();
        // Needs a stored user for the key; with none, it returns null without reading.
        if (userInfo == null && user != null) {
            try {
                userInfo = (UserInfo) getObject(user.userGuid + "UserInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return userInfo;
    }

    public void setEmpStatus(EmpStatus empStatus) {
        this.empStatus = empStatus;
        try {
            // If no user is set, the resulting NullPointerException is caught here; only the
            // in-memory field changes and nothing is written.
            saveObject(user.userGuid + "EmpStatus", empStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EmpStatus getEmpStatus() {
        if (empStatus == null) {
            try {
                // With no user the key lookup throws inside the try, and the method returns null.
                empStatus = (EmpStatus) getObject(user.userGuid + "EmpStatus");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return empStatus;
    }

    public void setUserInfo(UserInfo object) {
        userInfo = object;
        try {
            saveObject(object.getRegNo() + "UserInfo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ApplyInfo getApplyInfo() {
        if (applyInfo == null) {
            try {
                applyInfo = (ApplyInfo) getObject(user.userGuid + "ApplyInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return applyInfo;
    }

    public void setApplyInfo(ApplyInfo object) {
        applyInfo = object;
        try {
            saveObject(user.userGuid + "ApplyInfo", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear(String key) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Only the stored key is removed; any matching in-memory field keeps its value until
        // clearAll.
        edit.remove(key);
        edit.apply();
    }

    /**
     * edit.clear() drops every key in the file, including isLogin and isShowGuide. All changes
     * take effect together at apply(). empStatus, applyInfo and ticketExamItemInfo are also
     * reset in memory.
     */
    public void clearAll() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (user != null) {
            edit.remove(user.userGuid + "UserInfo");
        }
        edit.remove("User");
        edit.clear();

        user = null;
        userInfo = null;
        empStatus = null;
        applyInfo = null;
        ticketExamItemInfo = null;

        edit.apply();
    }

    private void saveObject(String key, Object value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // The whole serialized byte array becomes one Base64 string. apply() writes
            // asynchronously, so the method can return before the value reaches disk.
            ObjectOutputStream out = new ObjectOutputStream(baos);
            out.writeObject(value);
            String objectVal = new String(Base64.encodeToString(baos.toByteArray(),
                    Base64.DEFAULT));
            SharedPreferences.Editor sharedata = sharedPreferences.edit();
            sharedata.putString(key, objectVal);
            sharedata.apply();
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Object getObject(String key) {
        Object object = null;
        // Returns null when the key is absent or deserialization fails. Callers cast the result,
        // and the typed getters catch a wrong type as an Exception, leaving their field null.
        String objectBase64 = sharedPreferences.getString(key, null);
        if (objectBase64 == null) {
            return null;
        }
        byte[] base64Bytes = Base64.decode(objectBase64.getBytes(),
                Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = ois.readObject();
        } catch (StreamCorruptedException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return object;
    }

    public void setCacheObject(String key, Object object) {
        try {
            saveObject(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getCacheObject(String key) {
        Object object = null;
        try {
            object = getObject(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public boolean setCacheString(String key, String value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        // Unlike the object setters, the plain setters use commit(), which writes synchronously
        // and returns whether the write succeeded.
        return edit.commit();
    }

    public String getCacheString(String key) {
        // Missing keys read as "", never null.
        return sharedPreferences.getString(key, "");
    }

    public boolean setCacheInteger(String key, int value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        return edit.commit();
    }

    public int getCacheInteger(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public boolean getCacheBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean setCacheBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }

    public void setTicketExamItemInfo(TicketExamItemInfo ticketExamItemInfo) {
        this.ticketExamItemInfo = ticketExamItemInfo;
        try {
            saveObject("TicketExamItemInfo", ticketExamItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TicketExamItemInfo getTicketExamItemInfo() {
        if (ticketExamItemInfo == null) {
            try {
                // Stored under a fixed key rather than a per-user one, so it survives a change of
                // user until clearAll.
                ticketExamItemInfo = (TicketExamItemInfo) getObject("TicketExamItemInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ticketExamItemInfo;
    }

    public void setReference(long reference) {
        this.reference = reference;
    }

    public long getReference() {
        return reference;
    }
}

/*
 * Keeps test accounts in a JSON text file under the app's external data directory, reading and
 * writing it through Gson. Both save and delete load the whole file with getAccounts, change the
 * list in memory and rewrite everything through update, so each call is a full read-modify-write.
 * showAccountSelect reads the same file to fill a popup list and hands the chosen entry to a
 * listener.
 */
package com.dalmevia.debuglibrary;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;

public class AccountUtil {
    private static String path = PathUtils.getExternalAppDataPath() + "/debug/";
    private static String filePath = path + "test_account.txt";

    /**
     * The directory and file are created first so the later write has a target. An account name
     * already in the file ends the method, so its stored password is not replaced.
     */
    public static void save(String account, String password) {
        FileUtils.createOrExistsDir(path);
        FileUtils.createOrExistsFile(filePath);
        AccountEntity accountEntity = getAccounts();
        //文件里已经有账号了
        if (accountEntity != null) {
            for (AccountEntity.Data account1 : accountEntity.data) {
                if (account1.account.equals(account)) {
                    return;
                }
            }
            accountEntity.data.add(AccountUtil.createAccount(account, password));
            AccountUtil.update(accountEntity);
        } else {
            accountEntity = new AccountEntity();
            accountEntity.data = new ArrayList<>();
            accountEntity.data.add(AccountUtil.createAccount(account, password));
            AccountUtil.update(accountEntity);
        }
    }

    /**
     * Removes the first entry whose account matches, rewrites the file and returns true. No match
     * returns false and leaves the file as it was. A null account skips the lookup and returns
     * true.
     */
    public static boolean delete(String account) {
        AccountEntity accountEntity = getAccounts();
        if (account != null) {
            AccountEntity.Data accountD = null;
            // An empty or missing file makes getAccounts return null, so nothing can match.
            if (accountEntity == null) {
                return false;
            }
            for (AccountEntity.Data account1 : accountEntity.data) {
                if (account1.account.equals(account)) {
                    accountD = account1;
                    break;
                }
            }
            if (accountD != null) {
                accountEntity.data.remove(accountD);
                AccountUtil.update(accountEntity);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新value
     */
    public static void update(AccountEntity accountEntity) {
        // Overwrites the file with the whole serialized object, so callers pass the full list
        // rather than only the changed entry.
        FileIOUtils.writeFileFromString(filePath, GsonUtils.toJson(accountEntity));
    }

    /**
     * 获取accounts数据
     */
    public static AccountEntity getAccounts() {
        // A missing or empty file gives no text, so the method returns null rather than an empty
        // entity, and callers must check for null.
        String json = FileIOUtils.readFile2String(filePath);
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.fromJson(json, AccountEntity.class);
        }
        return null;
    }

    /**
     * Only account and password are set here; describe and type keep their defaults of an empty
     * string and 0.
     */
    public static AccountEntity.Data createAccount(String account, String password) {
        AccountEntity.Data data = new AccountEntity.Data();
        data.account = account;
        data.password = password;
        return data;
    }

    public static void showAccountSelect(Context context, OnAccountSelectListener onAccountSelectListener) {
        AccountEntity accountEntity = AccountUtil.getAccounts();
        if (accountEntity == null || accountEntity.data == null || accountEntity.data.size() == 0) {
            ToastUtils.showShort("暂无测试账号");
            return;
        }
        //有账号数据
        String[] accounts = new String[accountEntity.data.size()];
        for (int i = 0; i < accountEntity.data.size(); i++) {
            accounts[i] = accountEntity.data.get(i).account;
        }

        new XPopup.Builder(context).dismissOnTouchOutside(false)
                .asCenterList("选择测试账号", accounts, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (onAccountSelectListener != null) {
                            onAccountSelectListener.onSelect(accountEntity.data.get(position));
                        }
                    }
                })
                .show();
    }

    public interface OnAccountSelectListener {
        void onSelect(AccountEntity.Data account);
    }
}

/*
 * Tracks an editable profile of name, phone, email and address against stored originals, and keeps
 * a changed flag for binding. Every value setter notifies its own id and then recomputes changed.
 * The original setters and the enabled setters do not recompute it, so originals and enabled flags
 * must be set before the values for changed to be correct at once. All fields start as empty
 * strings and all flags start false, so a fresh model reports unchanged.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * 个人资料编辑 model
 */
public class ProfileEditModel extends BaseObservable {
    /**
     * Empty-string defaults keep the comparisons free of nulls until a setter passes one in.
     */
    private String name = "";
    private String phone = "";
    private String email = "";
    private String address = "";

    /**
     * Written by updateChangedState on every value edit, so a direct setChanged call is
     * overwritten by the next edit.
     */
    private boolean changed;

    private String originalName = "";
    private String originalPhone = "";
    private String originalEmail = "";
    private String originalAddress = "";

    /**
     * While a field's enabled flag is true, edits to that field are ignored by the changed check.
     */
    private boolean nameEnabled = false;
    private boolean phoneEnabled = false;
    private boolean emailEnabled = false;
    private boolean addressEnabled = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // 数据绑定属性 id
        notifyPropertyChanged(30);
        updateChangedState();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(65);
        updateChangedState();

    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(85);
        updateChangedState();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(97);
        updateChangedState();
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
        notifyPropertyChanged(32);
    }

    public boolean isNameEnabled() {
        return nameEnabled;
    }

    public void setNameEnabled(boolean nameEnabled) {
        this.nameEnabled = nameEnabled;
        notifyPropertyChanged(31);
    }

    public boolean isPhoneEnabled() {
        return phoneEnabled;
    }

    public void setPhoneEnabled(boolean phoneEnabled) {
        this.phoneEnabled = phoneEnabled;
        notifyPropertyChanged(66);
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
        notifyPropertyChanged(86);
    }

    public boolean isAddressEnabled() {
        return addressEnabled;
    }

    public void setAddressEnabled(boolean addressEnabled) {
        this.addressEnabled = addressEnabled;
        notifyPropertyChanged(98);
    }

    /**
     * Only fields whose enabled flag is false are compared with their originals. String.valueOf
     * maps null to "null", so a null value against a null original counts as unchanged. Example:
     * with name disabled, original "A" and new "B" give changed true; with name enabled the same
     * edit leaves it false.
     */
    private void updateChangedState() {
        boolean changed = false;
        if (!isNameEnabled()) {
            changed = !String.valueOf(getName()).equals(String.valueOf(getOriginalName())) || changed;
        }
        if (!isAddressEnabled()) {
            changed = !String.valueOf(getAddress()).equals(String.valueOf(getOriginalAddress())) || changed;
        }
        if (!isPhoneEnabled()) {
            changed = !String.valueOf(getPhone()).equals(String.valueOf(getOriginalPhone())) || changed;
        }
        if (!isEmailEnabled()) {
            changed = !String.valueOf(getEmail()).equals(String.valueOf(getOriginalEmail())) || changed;
        }

        // The flag is written even when its value stays the same, so the changed id is notified on
        // every value edit.
        if (changed) {
            setChanged(true);
        } else {
            setChanged(false);
        }
    }

    public String getOriginalName() {
        return originalName;
    }

    /**
     * Does not recompute changed, so call this and the other original setters before the value
     * setters.
     */
    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getOriginalPhone() {
        return originalPhone;
    }

    public void setOriginalPhone(String originalPhone) {
        this.originalPhone = originalPhone;
    }

    public String getOriginalEmail() {
        return originalEmail;
    }

    public void setOriginalEmail(String originalEmail) {
        this.originalEmail = originalEmail;
    }

    public String getOriginalAddress() {
        return originalAddress;
    }

    public void setOriginalAddress(String originalAddress) {
        this.originalAddress = originalAddress;
    }

    public boolean isChanged() {
        return changed;
    }
}

/*
 * Bindable row model for one cleanable folder: a title, a folder name the service joins onto a
 * base path, a size text that stays null until a size report sets it, and a checked flag. Each
 * setter notifies data binding with its own property id, and OnClick toggles checked. It is
 * Serializable so that a list of them can travel as an intent extra.
 */
package com.zenlalix.fitcut.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

@SuppressWarnings("unused")
public class TempFiles extends BaseObservable implements Serializable {

    private String title;

    private String folder;

    private String fsize;

    private boolean checked;

    public TempFiles(String title, String folder, boolean checked) {
        this.title = title;
        this.folder = folder;
        this.checked = checked;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(6);
    }

    public String getTitle() {
        return this.title;
    }

    public void setFolder(String folder) {
        this.folder = folder;
        this.notifyPropertyChanged(2);
    }

    public String getFolder() {
        return this.folder;
    }

    public void setFsize(String fsize) {
        this.fsize = fsize;
        notifyPropertyChanged(3);
    }

    public String getFsize() {
        return fsize;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        this.notifyPropertyChanged(1);
    }

    public boolean getChecked() {
        return this.checked;
    }

    public void OnClick() {
        if (this.checked) {
            this.setChecked(false);
        } else {
            this.setChecked(true);
        }
    }
}

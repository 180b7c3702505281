/*
 * Holds one id string set by setData and prints it to standard output after an EmpId label.
 */
package com.calnelor.store.ui.activity.AllDrivers;

public class EmpIdHolder {

    String id;

    public void setData(String id) {
        this.id = id;
    }

    public void showData() {
        System.out.print("EmpId = " + id);
        System.out.println();
    }


}

/*
 * Wraps a list of UserDetail. The field starts null, and getList and setList pass the same list
 * object through without copying.
 */
package com.jalretra.subscriber.model;

import java.util.ArrayList;

public class Trendingdata {
    ArrayList<UserDetail> list;

    public ArrayList<UserDetail> getList() {
        return this.list;
    }

    public void setList(ArrayList<UserDetail> list) {
        this.list = list;
    }
}

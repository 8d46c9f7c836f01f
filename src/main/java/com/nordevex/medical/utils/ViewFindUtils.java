/*
 * Looks up child views of a list item. hold caches each lookup in a SparseArray stored as the
 * view's tag, so repeated binds skip findViewById. find searches every time.
 */
package com.nordevex.medical.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {
    public static <T extends View> T hold(View convertView, int id) {
        // The tag is taken over for the cache. Any other object already stored as the tag makes
        // this cast throw ClassCastException.
        SparseArray<View> viewSparseArray = (SparseArray<View>) convertView.getTag();
        if(viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            convertView.setTag(viewSparseArray);
        }


        View childView = viewSparseArray.get(id);
        // A missing id caches null, so that id is searched again on each call.
        if(childView == null) {
            childView = convertView.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        return (T) childView;
    }

    public static <T extends View> T find(View convertView, int id) {
        return convertView.findViewById(id);
    }
}

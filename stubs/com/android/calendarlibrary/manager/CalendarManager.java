/* Stand-in for the collapsible calendar library (not served by any registry): only the members this app calls, written from its callers. */
package com.android.calendarlibrary.manager;

/** The app only declares a field of this type and never uses it; no behaviour is needed. */
public class CalendarManager {
}

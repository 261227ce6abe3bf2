/*
 * Applies the gender setting of a book opened through a quick-open event, but only once bootstrap
 * has returned. Events that arrive earlier are parked in pendingQuickBook. setShelfInner marks
 * bootstrap as returned, records whether initial books are needed, and replays the parked book.
 * All three methods are static synchronized, so the flags and the pending book change under one
 * class lock.
 */
package com.cynonor.goodfm.helper;

import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.inner.InitBookManager;
import com.cynonor.goodfm.model.QuickBookModel;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.shorts.inner.GSInitBookManager;

public class BackFollowUserHelper {
    public static boolean bootStrapReturned = false;
    public static boolean needInitBooks = false;

    public static Book pendingQuickBook = null;

    public static synchronized void handleQuickOpenBook(Book book) {
        if (book == null) return;
        // When the stored setting already equals the book's genderType, the method returns here
        // and pendingQuickBook is left as it was.
        if (SpData.getUserPhSetting() == book.genderType) return;
        // genderType 1 maps to setting 1, and any other value maps to 2. needInitBooks is cleared
        // before inserting, so the initial books are added only once per setShelfInner(true).
        if (book.genderType == 1) {
            SpData.setUserPhSetting(1);
            Global.updateGender();
            if (needInitBooks) {
                needInitBooks = false;
                InitBookManager.insertMaleBook();
                GSInitBookManager.insertGSMaleBook();
            }
        } else {
            SpData.setUserPhSetting(2);
            Global.updateGender();
            if (needInitBooks) {
                needInitBooks = false;
                InitBookManager.insertFeMaleBook();
                GSInitBookManager.insertGSFeMaleBook();
            }

        }
        pendingQuickBook = null;
    }

    public static synchronized void handleQuickOpenEvent(QuickBookModel event) {
        if (event == null || event.book == null) return;
        LogUtils.d("InitBook isBootStrapReturned : " + bootStrapReturned);
        if (bootStrapReturned) {
            handleQuickOpenBook(event.book);
        } else {
            pendingQuickBook = event.book;
        }
    }

    public static synchronized void setShelfInner(boolean shelfInner) {
        BackFollowUserHelper.needInitBooks = shelfInner;
        bootStrapReturned = true;
        LogUtils.d("InitBook shelfInner : " + shelfInner);
        // Copied to a local before the call; handleQuickOpenBook clears the field when it gets
        // past its early returns.
        Book tempQuickBook = pendingQuickBook;
        if (tempQuickBook != null) {
            handleQuickOpenBook(tempQuickBook);
        } else {
            LogUtils.d("InitBook quickBook is null.");
        }
    }

}

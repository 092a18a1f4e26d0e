/*
 * Holds four string resource ids as static constants, so callers can reach each one by a single
 * name; the private constructor means no instance is made.
 */
package app.complaint;

import org.x90live.fcbarcelona2018.R;

/** Resource ids of the complaint dialog (report/ComplaintDialogKt.kt). */
public final class ComplaintLabel {
  private ComplaintLabel() {}

  public static final int dialogTitle = R.string.complaint_dialog_title;
  public static final int inputHint = R.string.complaint_dialog_hint;
  public static final int sendButton = R.string.complaint_dialog_send;
  public static final int cancelButton = R.string.complaint_dialog_cancel;
}

/*
 * Holds eight public int constants and no other code, and nothing in this class reads them.
 */
package com.google.android.gms.common.util.cm.nefdohgetkxcxfocxeenznh;

public final class qmpumvssmjsyalyysvupljywuslmw {
  public static final int DXGBBPPFUR = -1732405257;
  public static final int JRLYGIKUGZ = 306667766;
  public static final int LEXZYGRCLA = -98534005;
  public static final int MBMMCSFSPY = -1291764045;
  public static final int OXVYKKLRRI = 1308052984;
  public static final int PZQPIDATGF = 1939838922;
  public static final int TTTBEKWSHF = -945357063;
  public static final int UQHIRWLQSW = -333757947;
}

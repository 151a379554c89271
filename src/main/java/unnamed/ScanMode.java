/*
 * Lists the two scan modes: barcode and OCR.
 */
package unnamed;

public enum ScanMode {
   BARCODE,
   OCR;
}

package unnamed;

/**
 * The exporter's other name, as AdbKeyingExporter implements it.
 */
public interface KeyingMaterialSource extends TlsExporter {
}

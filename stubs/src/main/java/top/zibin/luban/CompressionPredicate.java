// Stands in for Luban's CompressionPredicate: own code written from its callers.
package top.zibin.luban;

/** False = the file is passed on uncompressed. */
public interface CompressionPredicate {
    boolean apply(String path);
}

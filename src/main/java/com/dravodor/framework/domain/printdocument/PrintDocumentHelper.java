package com.dravodor.framework.domain.printdocument;

import com.branerix.igf.core.http.HTTPServerModuleImpl;
import com.branerix.igf.core.util.VersionUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.ApplicationException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Helper class for the print documents.
 */
public final class PrintDocumentHelper {
    /**
     * Looked up once when the class is loaded; both URL methods read proxy and print-manager
     * settings from it.
     */
    private static final Configuration mConfiguration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);

    private PrintDocumentHelper() {}


    /**
     * @return Path to directory where the unzipped documents are located
     */
    public static Path getPathForDecryptedDocuments() {
        var server = HTTPServerModuleImpl.INSTANCE;
        return server.getDownloadResourceBase();
    }


    /**
     * Get Url usable for downloading zip file.
     *
     * @param file path of the file to download
     */
    @SuppressWarnings("PMD.PreserveStackTrace")
    public static URL getUrlForZipDocument(final Path file) {
        var server = HTTPServerModuleImpl.INSTANCE;
        try {
            // Use the download proxy if configured, otherwise the secure base URL
            var uri = mConfiguration.getDownloadProxyURI().orElse(server.getSecureBaseURL().toURI());

            // Always use a relative resolvable path
            var path = Paths.get(server.getDownloadContextPath(), file.toString()).toString();

            // Skip leading file.separator if we have a directory as uri otherwise
            // the uri is resolved against the root instead of the context
            if (uri.getPath() != null && uri.getPath().endsWith("/")) {
                // URI.resolve treats a path starting with "/" as absolute, which would drop the
                // base URI's own path; removing it keeps the result below the base directory. For
                // example, base ".../proxy/" with "/dl/a.zip" resolves to ".../proxy/dl/a.zip"
                // instead of "/dl/a.zip".
                if (path.startsWith(File.separator)) {
                    path = path.substring(1);
                }
            }

            // Paths.get uses the platform separator, so backslashes on Windows are turned into URL
            // slashes before resolving.
            return uri.resolve(path.toString().replace('\\', '/')).toURL();
        } catch (MalformedURLException | URISyntaxException e) {
            // The checked URL exceptions are rethrown unchecked, so callers need no throws clause.
            throw new ApplicationException(e);// NOPMD
        }
    }


    /**
     * Get Url usable to open the newspaper.
     *
     */
    @SuppressWarnings("PMD.PreserveStackTrace")
    public static URL getUrlForNews() {
        // Document name depends on the implementation version
        var file = "News_" + VersionUtil.getImplementationVersion() + ".pdf";

        var server = HTTPServerModuleImpl.INSTANCE;
        try {
            // We use https if supported by HTTP server and possible within the context
            var useHttps = server.supportsHTTPS() && isPrintManagerUrlHttps();
            // HTTPS is chosen only when the server supports it and the configured print manager
            // URL is itself HTTPS; otherwise the plain HTTP base URL is used.
            var uri = useHttps ? server.getSecureBaseURL().toURI() : server.getUnsecureBaseURL().toURI();
            var path = Paths.get(server.getNewsContextPath(), file.toString()).toString();
            return uri.resolve(path.replace('\\', '/')).toURL();
        } catch (MalformedURLException | URISyntaxException e) {
            throw new ApplicationException(e);// NOPMD
        }
    }


    /**
     * Is print manager URL configured to use HTTPS?
     *
     * @return true if https else false
     */
    private static boolean isPrintManagerUrlHttps() {
        var printManagerUrl = mConfiguration.getUploaderPrintManagerURL();
        // The check is case-insensitive; a missing URL counts as not HTTPS.
        return printManagerUrl != null && printManagerUrl.toLowerCase().startsWith("https");
    }
}

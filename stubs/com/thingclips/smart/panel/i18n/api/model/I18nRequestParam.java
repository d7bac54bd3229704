// Stand-in for the cloud SDK's I18nRequestParam (no registry serves the SDK): which product's panel
// translations, in which language, at which version.
package com.thingclips.smart.panel.i18n.api.model;

public class I18nRequestParam {
    public final String productId;
    public final String language;
    public final long version;

    public I18nRequestParam(String productId, String language, long version) {
        this.productId = productId;
        this.language = language;
        this.version = version;
    }
}

// Stand-in for X+ Autofish's config; the exposed fields are saved.
package com.wudji.xplusautofish.config;

import com.google.gson.annotations.Expose;

public class Config {
    @Expose
    private boolean autofishEnabled = true;

    public boolean isAutofishEnabled() {
        return autofishEnabled;
    }

    public void setAutofishEnabled(boolean autofishEnabled) {
        this.autofishEnabled = autofishEnabled;
    }
}

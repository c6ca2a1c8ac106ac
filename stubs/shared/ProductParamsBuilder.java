package shared;

import com.android.billingclient.api.m_2;

/** Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (shrunk name). */
public final class ProductParamsBuilder {
    public m_2 productDetails;
    public String offerToken;

    public ProductParamsBuilder(int kind) {
    }

    public void setProductDetails(m_2 details) {
        this.productDetails = details;
    }

    /**
     * No null check here, unlike Play Billing's build.
     */
    public Object build() {
        return this;
    }
}

package com.zendero.user.callback;

/**
 * Address operations, each keyed by the address id.
 */
public interface AddressCallback {
    void removeAddress(String id);

    void updateAddress(String id, String address);

    void setDefaultAddress(String id);

    void updateAddressField(String id, String field);
}

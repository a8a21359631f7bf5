package id.co.cyrezo.jalvevio.tambal.service;

/**
 * The contact-restore API the sync service is given by injection. Nothing in the tree calls a
 * method of it, so it declares none.
 * Missing from the tree; written from its callers.
 */
public interface PeldaVikApiRestoreContactService {
}

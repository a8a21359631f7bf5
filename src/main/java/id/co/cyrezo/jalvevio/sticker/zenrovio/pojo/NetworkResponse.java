/*
 * Empty class with no fields or methods, so it carries no data.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo;

public class NetworkResponse {

}

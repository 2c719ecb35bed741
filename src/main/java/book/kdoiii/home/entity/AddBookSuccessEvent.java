/*
 * Empty class with no fields or methods, so an instance carries nothing but its type.
 */
package book.kdoiii.home.entity;

public class AddBookSuccessEvent {
}

// Stand-in for Patchouli's BookPage (vazkii.patchouli.client.book): an entry's page.
package vazkii.patchouli.client.book;

public class BookPage {}

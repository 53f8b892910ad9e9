/*
 * Kinds of screen the app can show, covering calendar, feed, group, profile, contact,
 * registration, check-in, QR code, map and home screens.
 */
package app.model;

/**
 * Enumeration of different screen types.
 */
public enum ScreenType {
	Calendar,
	Feed,
	Discussion,
	GroupListing,
	GroupHome,
	Profile,
	ProfilePrivate,
	Contact,
	ContactListing,
	Favorites,
	WebFragment,
	Registration,
	Activation,
	Planet,
	ContactsFilter,
	BottomBox,
	FilePickForm,
	Comments,
	SelfCheckin,
	SelfAdminCheckin,
	SelfAdminScan,
	QRCodeMembershipCard,
	CheckInMap,
	CheckInMapless,
	SelectCheckInAccounts,
	HomePage,
	EventMap;	
}

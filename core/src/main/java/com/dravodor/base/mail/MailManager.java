/*
 * Sends one mail per call: a JavaMail session is built from the Settings and the given
 * credentials, then a MIME message with a UTF-8 text part and an optional file part is handed to
 * Transport. Each send builds a new session, so changed SMTP settings take effect on the next
 * mail. Credentials given with the mail take the place of smtp.user and smtp.password, and an
 * empty user sends without a login. JavaMail and file errors come back as MailException, and
 * waitAfterMail is a separate call that callers make between two sends.
 */
package com.dravodor.base.mail;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import com.dravodor.base.configuration.Settings;

/**
 * Spring bean "emailManager": sends mails with an optional attachment through the SMTP server of
 * the settings ({@link Settings}):
 * <ul>
 * <li>smtp.host (default localhost), smtp.port (default 25)</li>
 * <li>smtp.user / smtp.password: login, when no credentials are given with the mail</li>
 * <li>smtp.starttls: true to switch to TLS</li>
 * <li>smtp.waitAfterMail: milliseconds to pause between two mails (default 0)</li>
 * </ul>
 */
public class MailManager
{
  public static final String USER = "smtp.user";
  public static final String PASSWORD = "smtp.password";
  public static final String START_TLS = "smtp.starttls";
  public static final String WAIT_AFTER_MAIL = "smtp.waitAfterMail";

  public void send(Credentials credentials, EmailAddress from, EmailAddress to, String subject, String text,
      File attachment) throws MailException
  {
    // The single recipient is wrapped in a list, and CC and BCC get empty lists, which become
    // empty recipient arrays.
    send(credentials, from, List.of(to), List.of(), List.of(), subject, text, attachment);
  }

  public void send(Credentials credentials, EmailAddress from, List<EmailAddress> to, List<EmailAddress> cc,
      List<EmailAddress> bcc, String subject, String text, File attachment) throws MailException
  {
    try
    {
      // The session is created per message, so no session state is shared between two sends.
      MimeMessage message = new MimeMessage(createSession(credentials));
      message.setFrom(from.asInternetAddress());
      message.setRecipients(Message.RecipientType.TO, toInternetAddresses(to));
      message.setRecipients(Message.RecipientType.CC, toInternetAddresses(cc));
      message.setRecipients(Message.RecipientType.BCC, toInternetAddresses(bcc));
      message.setSubject(subject, "UTF-8");
      message.setSentDate(new Date());
      // The content is always multipart, even without an attachment, and the text part is always
      // the first part.
      MimeMultipart content = new MimeMultipart();
      MimeBodyPart body = new MimeBodyPart();
      // A null text gives an empty body instead of failing.
      body.setText(text == null ? "" : text, "UTF-8");
      content.addBodyPart(body);
      if (attachment != null)
      {
        MimeBodyPart file = new MimeBodyPart();
        // IOException from attachFile is caught below together with MessagingException, so a bad
        // attachment aborts the whole mail.
        file.attachFile(attachment);
        content.addBodyPart(file);
      }
      message.setContent(content);
      Transport.send(message);
    }
    catch (MessagingException | IOException e)
    {
      // The message names the subject and the TO list, using the toString of each EmailAddress.
      throw new MailException("mail \"" + subject + "\" to " + to + " not sent: " + e.getMessage(), e);
    }
  }

  /** pauses as long as the settings ask between two mails, so the mail server is not flooded */
  public void waitAfterMail()
  {
    // The default "0" means no pause, and trim allows blanks around the number in the setting.
    long millis = Long.parseLong(Settings.get(WAIT_AFTER_MAIL, "0").trim());
    if (millis > 0)
    {
      try
      {
        Thread.sleep(millis);
      }
      catch (InterruptedException e)
      {
        // Sets the interrupt flag again so the caller can still see the interruption after the
        // pause ends early.
        Thread.currentThread().interrupt();
      }
    }
  }

  private Session createSession(Credentials credentials)
  {
    Properties properties = new Properties();
    properties.put("mail.smtp.host", Settings.get(Settings.SMTP_HOST, "localhost"));
    properties.put("mail.smtp.port", Settings.get(Settings.SMTP_PORT, "25"));
    // parseBoolean yields false for anything but "true" in any case, so only an explicit true
    // enables STARTTLS.
    properties.put("mail.smtp.starttls.enable", String.valueOf(Boolean.parseBoolean(Settings.get(START_TLS, "false"))));
    // A given Credentials object replaces both settings, even when its password is null.
    String user = credentials != null ? credentials.getUser() : Settings.get(USER);
    String password = credentials != null ? credentials.getPassword() : Settings.get(PASSWORD);
    if (user == null || user.isEmpty())
    {
      return Session.getInstance(properties);
    }
    // Without this property JavaMail would not log in, even with an Authenticator.
    properties.put("mail.smtp.auth", "true");
    return Session.getInstance(properties, new Authenticator()
    {
      @Override
      protected PasswordAuthentication getPasswordAuthentication()
      {
        return new PasswordAuthentication(user, password);
      }
    });
  }

  private static InternetAddress[] toInternetAddresses(List<EmailAddress> addresses)
  {
    return addresses.stream().map(EmailAddress::asInternetAddress).toArray(InternetAddress[]::new);
  }
}
